package com.evsavio.android.aeroweather.db.entity;

import java.util.List;

/**
 * Declares single and varargs insert, update and delete for DataMETARArchive, plus a read of every
 * row; a call with one argument goes to the single-object overload.
 */
interface DataMETARArchiveDao 
{
	Long insertDataMETARArchive( DataMETARArchive dataMETARArchive);
	
	int updateDataMETARArchive( DataMETARArchive dataMETARArchive);

	int deleteDataMETARArchive( DataMETARArchive dataMETARArchive);
	
	List<DataMETARArchive> getEveryDataMETARArchive();

	Long[] insertDataMETARArchive( DataMETARArchive... dataMETARArchive);

	int updateDataMETARArchive(DataMETARArchive... dataMETARMarchive);

	int deleteDataMETARArchive(DataMETARArchive... dataMETARMarchive);
}
