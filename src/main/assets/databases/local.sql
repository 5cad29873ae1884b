-- The reference database shipped as src/main/assets/databases/local.db (R.string.local_db_name).
-- Rebuild it with: sqlite3 local.db < local.sql
-- The tables and indices are exactly those LocalDatabase_Impl creates; Room checks them on the
-- first open and then writes its identity row. user_version 7 is LocalDatabase_Impl's version.
-- Positions, elevations, runways (length and width in feet) and frequencies are public facts,
-- rounded; coordinates are degrees, Timezone the standard offset in hours, Variation degrees east.

CREATE TABLE IF NOT EXISTS `Location` (`PK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AirportCategory` INTEGER, `Dst` INTEGER, `LocSubTypeValue` INTEGER, `LocTypeValue` INTEGER, `Country` INTEGER, `CurrentMetar` INTEGER, `State` INTEGER, `Elevation_M` REAL, `Latitude` REAL, `Longitude` REAL, `Timezone` REAL, `Variation` REAL, `AirportType` TEXT, `City` TEXT, `CountryCode` TEXT, `CustomCode` TEXT, `FaaCode` TEXT, `FirCode` TEXT, `IataCode` TEXT, `ICAOCode` TEXT, `LocationCode` TEXT, `Name` TEXT, `Source` TEXT, `WmoCode` TEXT, `HasControlTower` INTEGER, `OwnershipType` TEXT, `StatusCode` TEXT, `IsMountainous` INTEGER, `MountainMaxHeight_m` REAL, `Arff` TEXT, `Attendance` TEXT, `Lights` TEXT, `Remarks` TEXT, `Beacon` TEXT, `WindIndicator` TEXT);
CREATE INDEX IF NOT EXISTS `I_Location_ZCOUNTRY_INDEX` ON `Location` (`Country`);
CREATE INDEX IF NOT EXISTS `I_Location_ZCURRENTMETAR_INDEX` ON `Location` (`CurrentMetar`);
CREATE INDEX IF NOT EXISTS `I_Location_ZSTATE_INDEX` ON `Location` (`State`);
CREATE INDEX IF NOT EXISTS `I_Location_airportCategory` ON `Location` (`AirportCategory`);
CREATE INDEX IF NOT EXISTS `I_Location_icaoCode` ON `Location` (`ICAOCode`);
CREATE INDEX IF NOT EXISTS `I_Location_iataCode` ON `Location` (`IataCode`);
CREATE INDEX IF NOT EXISTS `I_Location_faaCode` ON `Location` (`FaaCode`);
CREATE INDEX IF NOT EXISTS `I_Location_city` ON `Location` (`City`);
CREATE INDEX IF NOT EXISTS `I_Location_name` ON `Location` (`Name`);
CREATE INDEX IF NOT EXISTS `I_Location_locTypeValue` ON `Location` (`LocTypeValue`);
CREATE INDEX IF NOT EXISTS `I_Location_locationCode` ON `Location` (`LocationCode`);
CREATE TABLE IF NOT EXISTS `Country` (`PK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IsoNumber` INTEGER, `IsoCode` TEXT, `NameEn` TEXT, `PhonePrefix` INTEGER);
CREATE TABLE IF NOT EXISTS `CountryName` (`PK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Country` INTEGER, `LangCode` TEXT, `Name` TEXT);
CREATE INDEX IF NOT EXISTS `I_CountryName_ZCOUNTRY_INDEX` ON `CountryName` (`Country`);
CREATE INDEX IF NOT EXISTS `I_CountryName_langCode` ON `CountryName` (`LangCode`);
CREATE TABLE IF NOT EXISTS `State` (`PK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Country` INTEGER, `Name` TEXT, `StateCode` TEXT);
CREATE INDEX IF NOT EXISTS `I_State_ZCOUNTRY_INDEX` ON `State` (`Country`);
CREATE TABLE IF NOT EXISTS `Communication` (`PK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ofLocation` INTEGER, `ComType` TEXT, `Frequency` TEXT, `Name` TEXT, `Phone` TEXT, `RadioCallName` TEXT, `Remarks` TEXT, `Sectorization` TEXT, `TowerHours` TEXT);
CREATE INDEX IF NOT EXISTS `I_Communication` ON `Communication` (`ofLocation`);
CREATE TABLE IF NOT EXISTS `Runway` (`PK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IsTrue` INTEGER, `ofLocation` INTEGER, `ADisplacedThreshold` REAL, `AElevation` REAL, `ALatitude` REAL, `ALongitude` REAL, `ATrueBearing` REAL, `AGlidePathSlope` REAL, `AVisualGlideSlopeIndicators` TEXT, `ADeclaredDistances` TEXT, `BDisplacedThreshold` REAL, `BElevation` REAL, `BLatitude` REAL, `BLongitude` REAL, `BTrueBearing` REAL, `BGlidePathSlope` REAL, `BVisualGlideSlopeIndicators` TEXT, `BDeclaredDistances` TEXT, `Length` REAL, `Width` REAL, `AIdent` TEXT, `AInstrumentApp` TEXT, `BIdent` TEXT, `BInstrumentApp` TEXT, `Condition` TEXT, `Preparation` TEXT, `Surface` TEXT, `OperationalRestrictions` TEXT);
CREATE INDEX IF NOT EXISTS `I_Runway_ZOFLOCATION_INDEX` ON `Runway` (`ofLocation`);
CREATE TABLE IF NOT EXISTS `QCodeDictionary` (`PK` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `FirstPart` INTEGER, `Code` TEXT, `LangCode` TEXT, `Name` TEXT, `ShortName` TEXT);
CREATE INDEX IF NOT EXISTS `I_QCodeDictionary_code` ON `QCodeDictionary` (`Code`);

INSERT INTO `Country` (`PK`, `IsoNumber`, `IsoCode`, `NameEn`, `PhonePrefix`) VALUES
  (1, 250, 'FR', 'France', 33),
  (2, 756, 'CH', 'Switzerland', 41),
  (3, 276, 'DE', 'Germany', 49),
  (4, 840, 'US', 'United States', 1);
INSERT INTO `CountryName` (`PK`, `Country`, `LangCode`, `Name`) VALUES
  (1, 1, 'en', 'France'),
  (2, 1, 'de', 'Frankreich'),
  (3, 1, 'fr', 'France'),
  (4, 2, 'en', 'Switzerland'),
  (5, 2, 'de', 'Schweiz'),
  (6, 2, 'fr', 'Suisse'),
  (7, 3, 'en', 'Germany'),
  (8, 3, 'de', 'Deutschland'),
  (9, 3, 'fr', 'Allemagne'),
  (10, 4, 'en', 'United States'),
  (11, 4, 'de', 'Vereinigte Staaten'),
  (12, 4, 'fr', 'États-Unis');
INSERT INTO `State` (`PK`, `Country`, `Name`, `StateCode`) VALUES
  (1, 4, 'New York', 'NY'),
  (2, 4, 'California', 'CA');
INSERT INTO `Location` (`PK`, `Dst`, `Country`, `State`, `Elevation_M`, `Latitude`, `Longitude`, `Timezone`, `Variation`, `City`, `CountryCode`, `FaaCode`, `IataCode`, `ICAOCode`, `LocationCode`, `Name`, `HasControlTower`, `IsMountainous`) VALUES
  (1, 1, 1, NULL, 119.0, 49.009722, 2.547778, 1.0, 1.9, 'Paris', 'FR', NULL, 'CDG', 'LFPG', 'LFPG', 'Charles de Gaulle', 1, 0),
  (2, 1, 2, NULL, 432.0, 47.464722, 8.549167, 1.0, 3.4, 'Zurich', 'CH', NULL, 'ZRH', 'LSZH', 'LSZH', 'Zurich', 1, 0),
  (3, 1, 1, NULL, 270.0, 47.59, 7.529167, 1.0, 2.9, 'Basel', 'FR', NULL, 'BSL', 'LFSB', 'LFSB', 'EuroAirport Basel-Mulhouse-Freiburg', 1, 0),
  (4, 1, 2, NULL, 510.0, 46.914167, 7.499444, 1.0, 2.9, 'Bern', 'CH', NULL, 'BRN', 'LSZB', 'LSZB', 'Bern-Belp', 1, 0),
  (5, 1, 2, NULL, 430.0, 47.181667, 7.416944, 1.0, 2.9, 'Grenchen', 'CH', NULL, 'ZHI', 'LSZG', 'LSZG', 'Grenchen', 1, 0),
  (6, 1, 3, NULL, 111.0, 50.033333, 8.570556, 1.0, 3.6, 'Frankfurt', 'DE', NULL, 'FRA', 'EDDF', 'EDDF', 'Frankfurt am Main', 1, 0),
  (7, 1, 4, 1, 4.0, 40.639722, -73.778889, -5.0, -12.8, 'New York', 'US', 'JFK', 'JFK', 'KJFK', 'KJFK', 'John F. Kennedy International', 1, 0),
  (8, 1, 4, 2, 4.0, 37.618889, -122.375, -8.0, 12.9, 'San Francisco', 'US', 'SFO', 'SFO', 'KSFO', 'KSFO', 'San Francisco International', 1, 0);
INSERT INTO `Runway` (`PK`, `IsTrue`, `ofLocation`, `ALatitude`, `ALongitude`, `ATrueBearing`, `BLatitude`, `BLongitude`, `BTrueBearing`, `Length`, `Width`, `AIdent`, `BIdent`, `Surface`) VALUES
  (1, 1, 1, 49.02486, 2.51956, 85.8, 49.02664, 2.55644, 265.8, 8858.0, 197.0, '09L', '27R', 'Asphalt'),
  (2, 1, 1, 49.01912, 2.53631, 85.8, 49.02188, 2.59369, 265.8, 13780.0, 148.0, '09R', '27L', 'Asphalt'),
  (3, 1, 1, 48.99751, 2.53122, 85.8, 49.00029, 2.58878, 265.8, 13829.0, 148.0, '08L', '26R', 'Asphalt'),
  (4, 1, 1, 48.99421, 2.54957, 85.8, 48.99599, 2.58643, 265.8, 8858.0, 197.0, '08R', '26L', 'Asphalt'),
  (5, 1, 2, 47.45967, 8.55188, 96.0, 47.45733, 8.58492, 276.0, 8202.0, 197.0, '10', '28', 'Concrete'),
  (6, 1, 2, 47.48291, 8.53516, 137.4, 47.46109, 8.56484, 317.4, 10827.0, 197.0, '14', '32', 'Concrete'),
  (7, 1, 2, 47.47372, 8.53591, 155.5, 47.44348, 8.55629, 335.5, 12139.0, 197.0, '16', '34', 'Concrete'),
  (8, 1, 3, 47.60582, 7.51786, 154.6, 47.57418, 7.54014, 334.6, 12795.0, 197.0, '15', '33', 'Asphalt'),
  (9, 1, 3, 47.59597, 7.52326, 75.6, 47.60003, 7.54674, 255.6, 5971.0, 197.0, '08', '26', 'Asphalt'),
  (10, 1, 4, 46.91977, 7.49139, 138.0, 46.90823, 7.50661, 318.0, 5676.0, 98.0, '14', '32', 'Asphalt'),
  (11, 1, 5, 47.18002, 7.41077, 68.0, 47.18338, 7.42303, 248.0, 3281.0, 98.0, '07', '25', 'Asphalt'),
  (12, 1, 6, 50.03648, 8.50161, 69.9, 50.04512, 8.53839, 249.9, 9186.0, 148.0, '07L', '25R', 'Asphalt'),
  (13, 1, 6, 50.02633, 8.56073, 69.9, 50.03867, 8.61327, 249.9, 13123.0, 197.0, '07C', '25C', 'Asphalt'),
  (14, 1, 6, 50.02133, 8.55774, 69.9, 50.03367, 8.61026, 249.9, 13123.0, 148.0, '07R', '25L', 'Asphalt'),
  (15, 1, 6, 50.04197, 8.526, 180.0, 50.00603, 8.526, 0.0, 13123.0, 148.0, '18', '36', 'Asphalt'),
  (16, 1, 7, 40.61883, -73.79622, 31.0, 40.64717, -73.77378, 211.0, 12079.0, 200.0, '04L', '22R', 'Asphalt'),
  (17, 1, 7, 40.62714, -73.77481, 31.0, 40.64686, -73.75919, 211.0, 8400.0, 200.0, '04R', '22L', 'Asphalt'),
  (18, 1, 7, 40.66505, -73.80047, 121.0, 40.65095, -73.76953, 301.0, 10000.0, 200.0, '13L', '31R', 'Concrete'),
  (19, 1, 7, 40.65823, -73.83744, 121.0, 40.63777, -73.79256, 301.0, 14511.0, 200.0, '13R', '31L', 'Concrete'),
  (20, 1, 8, 37.63063, -122.38812, 118.0, 37.61537, -122.35188, 298.0, 11870.0, 200.0, '10L', '28R', 'Asphalt'),
  (21, 1, 8, 37.62431, -122.38937, 118.0, 37.60969, -122.35463, 298.0, 11381.0, 200.0, '10R', '28L', 'Asphalt'),
  (22, 1, 8, 37.60454, -122.38902, 28.0, 37.62546, -122.37498, 208.0, 8650.0, 200.0, '01R', '19L', 'Asphalt'),
  (23, 1, 8, 37.60275, -122.38621, 28.0, 37.62125, -122.37379, 208.0, 7650.0, 200.0, '01L', '19R', 'Asphalt');
INSERT INTO `Communication` (`PK`, `ofLocation`, `ComType`, `Frequency`, `RadioCallName`, `Sectorization`) VALUES
  (1, 1, 'ATIS', '127.125', 'Charles de Gaulle Information', 'ARR'),
  (2, 1, 'ATIS', '128.000', 'Charles de Gaulle Information', 'DEP'),
  (3, 1, 'TWR', '119.250', 'De Gaulle Tower', 'N'),
  (4, 1, 'TWR', '118.650', 'De Gaulle Tower', 'S'),
  (5, 1, 'GND', '121.800', 'De Gaulle Ground', NULL),
  (6, 1, 'CLR DEL', '126.650', 'De Gaulle Delivery', NULL),
  (7, 2, 'ATIS', '128.525', 'Zurich Information', NULL),
  (8, 2, 'TWR', '118.100', 'Zurich Tower', NULL),
  (9, 2, 'GND', '121.900', 'Zurich Ground', NULL),
  (10, 2, 'CLR DEL', '121.800', 'Zurich Delivery', NULL),
  (11, 2, 'APRON', '121.750', 'Zurich Apron', NULL),
  (12, 3, 'ATIS', '127.875', 'Basel Information', NULL),
  (13, 3, 'TWR', '118.300', 'Basel Tower', NULL),
  (14, 3, 'GND', '121.600', 'Basel Ground', NULL),
  (15, 4, 'ATIS', '125.130', 'Bern Information', NULL),
  (16, 4, 'TWR', '121.025', 'Bern Tower', NULL),
  (17, 5, 'TWR', '120.100', 'Grenchen Tower', NULL),
  (18, 6, 'ATIS', '118.025', 'Frankfurt Information', NULL),
  (19, 6, 'TWR', '119.900', 'Frankfurt Tower', NULL),
  (20, 6, 'GND', '121.800', 'Frankfurt Ground', NULL),
  (21, 6, 'CLR DEL', '121.900', 'Frankfurt Delivery', NULL),
  (22, 7, 'D-ATIS', '128.725', 'Kennedy ATIS', 'ARR'),
  (23, 7, 'LCL/P', '119.100', 'Kennedy Tower', NULL),
  (24, 7, 'GND/P', '121.900', 'Kennedy Ground', NULL),
  (25, 7, 'CD/P', '135.050', 'Kennedy Clearance', NULL),
  (26, 8, 'D-ATIS', '118.850', 'San Francisco ATIS', 'ARR'),
  (27, 8, 'LCL/P', '120.500', 'San Francisco Tower', NULL),
  (28, 8, 'GND/P', '121.800', 'San Francisco Ground', NULL),
  (29, 8, 'CD/P', '118.200', 'San Francisco Clearance', NULL);
INSERT INTO `QCodeDictionary` (`PK`, `FirstPart`, `Code`, `LangCode`, `Name`) VALUES
  (1, 1, 'MR', 'en', 'Runway'),
  (2, 1, 'MX', 'en', 'Taxiway'),
  (3, 1, 'MA', 'en', 'Movement area'),
  (4, 1, 'FA', 'en', 'Aerodrome'),
  (5, 1, 'LC', 'en', 'Runway centre line lights'),
  (6, 1, 'IC', 'en', 'Instrument landing system'),
  (7, 1, 'NV', 'en', 'VOR'),
  (8, 1, 'OB', 'en', 'Obstacle'),
  (9, 1, 'PI', 'en', 'Instrument approach procedure'),
  (10, 1, 'WU', 'en', 'Unmanned aircraft'),
  (11, 0, 'LC', 'en', 'closed'),
  (12, 0, 'AS', 'en', 'unserviceable'),
  (13, 0, 'CE', 'en', 'erected'),
  (14, 0, 'HW', 'en', 'work in progress'),
  (15, 0, 'CH', 'en', 'changed'),
  (16, 0, 'LT', 'en', 'limited to'),
  (17, 0, 'AH', 'en', 'hours of service are now');

PRAGMA user_version = 7;
