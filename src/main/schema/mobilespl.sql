-- Schema of the app's prebuilt database: the build turns it into the asset mobilespl, which
-- DatabaseHelper copies into the app's database folder on first use. Every table starts empty.
CREATE TABLE Admin (ID INTEGER PRIMARY KEY, CompanyID INTEGER, FirstName TEXT, LastName TEXT,
    Address1 TEXT, Address2 TEXT, City TEXT, State TEXT, ZipCode TEXT, Phone TEXT, Mobile TEXT,
    Email TEXT, RegisterDate TEXT, Active TEXT, DbStatus TEXT);
CREATE TABLE Companies (ID INTEGER PRIMARY KEY, PlanID INTEGER, FirstName TEXT, LastName TEXT,
    CompanyName TEXT, Address1 TEXT, Address2 TEXT, City TEXT, State TEXT, ZipCode TEXT, Phone TEXT,
    Mobile TEXT, Email TEXT, BillingAddress1 TEXT, BillingAddress2 TEXT, BillingCity TEXT,
    BillingState TEXT, BillingZipCode TEXT, RegisteredDate TEXT, Active TEXT, DbStatus TEXT);
CREATE TABLE DbMode (CompanyID INTEGER, UserID INTEGER, LoginUserID INTEGER, CheckMode TEXT,
    IsLogin TEXT, LoginType TEXT);
CREATE TABLE ProjectLocations (ID INTEGER PRIMARY KEY, ProjectID INTEGER, Location TEXT, DbStatus TEXT);
CREATE TABLE ProjectManagers (ID INTEGER PRIMARY KEY, CompanyID INTEGER, FirstName TEXT, LastName TEXT,
    Address1 TEXT, Address2 TEXT, City TEXT, State TEXT, ZipCode TEXT, Phone TEXT, Mobile TEXT,
    Email TEXT, RegisterDate TEXT, Active TEXT, DbStatus TEXT);
CREATE TABLE ProjectUsers (ID INTEGER PRIMARY KEY, ProjectID INTEGER, PMID INTEGER, DbStatus TEXT);
CREATE TABLE Projects (ID INTEGER PRIMARY KEY, CompanyID INTEGER, Title TEXT, Address TEXT, DueDate TEXT,
    AdvanceReminder INTEGER, PastUnCompleteReminder INTEGER, DbStatus TEXT);
CREATE TABLE TaskImages (ID INTEGER PRIMARY KEY, TaskID INTEGER, Image TEXT, DbStatus TEXT);
CREATE TABLE TaskNotes (ID INTEGER PRIMARY KEY, TaskID INTEGER, Note TEXT, NoteDate TEXT, DbStatus TEXT);
CREATE TABLE TaskUsers (ID INTEGER PRIMARY KEY, TaskID INTEGER, VendorID INTEGER, DbStatus TEXT);
CREATE TABLE Tasks (ID INTEGER PRIMARY KEY, ProjectID INTEGER, LocationID INTEGER, Title TEXT,
    Description TEXT, DueDate TEXT, Completed INTEGER, DbStatus TEXT);
CREATE TABLE TeamUsers (ID INTEGER PRIMARY KEY, TaskID INTEGER, TeamID INTEGER, UserRole INTEGER, DbStatus TEXT);
CREATE TABLE Users (ID INTEGER PRIMARY KEY, Email TEXT, Password TEXT, CompanyID INTEGER,
    UserRoleID INTEGER, UserID INTEGER, DbStatus TEXT);
CREATE TABLE Vendors (ID INTEGER PRIMARY KEY, CompanyID INTEGER, FirstName TEXT, LastName TEXT,
    CompanyName TEXT, Address1 TEXT, Address2 TEXT, City TEXT, State TEXT, ZipCode TEXT, Phone TEXT,
    Mobile TEXT, Email TEXT, RegisteredDate TEXT, Active TEXT, DbStatus TEXT);
CREATE TABLE rememberme (username TEXT, password TEXT);
