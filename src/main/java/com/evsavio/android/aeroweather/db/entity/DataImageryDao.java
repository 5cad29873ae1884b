package com.evsavio.android.aeroweather.db.entity;

import java.util.List;

/**
 * Declares insert, update and delete for DataImagery in single and varargs forms, and
 * getEveryDataImagery to read all rows as a List.
 */
interface DataImageryDao
{
	Long insertDataImagery( DataImagery dataImagery);
	
	int updateDataImagery( DataImagery dataImagery);

	int deleteDataImagery( DataImagery dataImagery);
	
	List<DataImagery> getEveryDataImagery();

	Long[] insertDataImagery( DataImagery... dataImagery);

	int updateDataImagery(DataImagery... dataImagery);

	int deleteDataImagery(DataImagery... dataImagery);
}
