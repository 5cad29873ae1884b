package com.evsavio.android.aeroweather.db.entity;

import java.util.List;

/**
 * Declares insert, update, delete and list operations for DataGlossarAssets, with each write in a
 * single-object and a varargs form.
 */
interface DataGlossarAssetsDao 
{
	Long insertDataGlossarAssets( DataGlossarAssets dataGlossarAssets);
	
	int updateDataGlossarAssets( DataGlossarAssets dataGlossarAssets);

	int deleteDataGlossarAssets( DataGlossarAssets dataGlossarAssets);
	
	List<DataGlossarAssets> getEveryDataGlossarAssets();

	/**
	 * A call with exactly one argument binds to the single-object overload, because Java picks
	 * fixed-arity methods before varargs; an explicit array or zero arguments reaches this one.
	 */
	Long[] insertDataGlossarAssets( DataGlossarAssets... dataGlossarAssets);

	int updateDataGlossarAssets(DataGlossarAssets... dataGlossarAssets);

	int deleteDataGlossarAssets(DataGlossarAssets... dataGlossarAssets);
}
