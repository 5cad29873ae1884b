package com.fstyle.library.helper;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the asset-database helper library of this name, which no registry here serves.
 * On the first open it copies assets/databases/&lt;database name&gt; to the app's database path,
 * unless a file is already there; then it hands every call on to androidx.sqlite's framework
 * helper, which opens that file and lets Room check its version and schema.
 */
public class AssetSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private static final String ASSET_DIRECTORY = "databases";

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new AssetOpenHelper(configuration,
                new FrameworkSQLiteOpenHelperFactory().create(configuration));
    }

    private static final class AssetOpenHelper implements SupportSQLiteOpenHelper {
        private final Context mContext;
        private final String mName;
        private final SupportSQLiteOpenHelper mDelegate;
        private boolean mCopyChecked;

        AssetOpenHelper(SupportSQLiteOpenHelper.Configuration configuration,
                        SupportSQLiteOpenHelper delegate) {
            mContext = configuration.context;
            mName = configuration.name;
            mDelegate = delegate;
        }

        @Override
        public String getDatabaseName() {
            return mDelegate.getDatabaseName();
        }

        @Override
        public void setWriteAheadLoggingEnabled(boolean enabled) {
            mDelegate.setWriteAheadLoggingEnabled(enabled);
        }

        @Override
        public SupportSQLiteDatabase getWritableDatabase() {
            copyOnFirstOpen();
            return mDelegate.getWritableDatabase();
        }

        @Override
        public SupportSQLiteDatabase getReadableDatabase() {
            copyOnFirstOpen();
            return mDelegate.getReadableDatabase();
        }

        @Override
        public void close() {
            mDelegate.close();
        }

        private synchronized void copyOnFirstOpen() {
            if (mCopyChecked) {
                return;
            }
            final File file = mContext.getDatabasePath(mName);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try (InputStream in = mContext.getAssets().open(ASSET_DIRECTORY + "/" + mName);
                     OutputStream out = new FileOutputStream(file)) {
                    final byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    file.delete();
                    throw new IllegalStateException("Missing " + ASSET_DIRECTORY + "/" + mName
                            + " file (or could not copy it) in assets", e);
                }
            }
            mCopyChecked = true;
        }
    }
}
