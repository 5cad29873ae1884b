package com.evsavio.android.aeroweather.db.entity;

import java.util.List;

/**
 * Declares single and varargs insert, update and delete for DataGlossar, plus getEveryDataGlossar,
 * which returns the rows as a List.
 */
interface DataGlossarDao
{
	Long insertDataGlossar( DataGlossar dataGlossar);
	
	int updateDataGlossar( DataGlossar dataGlossar);

	int deleteDataGlossar( DataGlossar dataGlossar);
	
	List<DataGlossar> getEveryDataGlossar();

	Long[] insertDataGlossar( DataGlossar... dataGlossar);

	int updateDataGlossar(DataGlossar... dataGlossar);

	int deleteDataGlossar(DataGlossar... dataGlossar);
}
