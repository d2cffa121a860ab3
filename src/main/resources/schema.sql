create table Attachment (id varchar primary key, fileName varchar, ext varchar, filePath varchar, storeType varchar,
	fileType varchar, fileBytes blob, md5 varchar, typeId varchar, note varchar, creator varchar, creatorName varchar,
	isFail smallint);
create table OfficeControl (id varchar primary key, name varchar, fileId varchar);
create table OfficeTemplate (id varchar primary key, name varchar, fileId varchar);
