CREATE TABLE IF NOT EXISTS sys_user (
  id INT NOT NULL AUTO_INCREMENT,
  name VARCHAR(64),
  password VARCHAR(64),
  problem VARCHAR(255),
  answer VARCHAR(255),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_region (
  id INT NOT NULL AUTO_INCREMENT,
  code VARCHAR(64),
  name VARCHAR(255),
  another_name VARCHAR(255),
  level VARCHAR(16),
  parent_id INT,
  other_parent_id INT,
  lft INT,
  rgt INT,
  capital VARCHAR(255),
  center VARCHAR(255),
  children_num INT,
  family_num INT,
  population INT,
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_dictionary (
  id INT NOT NULL AUTO_INCREMENT,
  value VARCHAR(64),
  label VARCHAR(255),
  dict_type_id INT,
  description VARCHAR(255),
  sort INT,
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_dictionary_type (
  id INT NOT NULL AUTO_INCREMENT,
  dict_type_name VARCHAR(255),
  parent_id INT,
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_parameter (
  id INT NOT NULL AUTO_INCREMENT,
  para_code VARCHAR(64),
  para_value VARCHAR(255),
  del_flag SMALLINT NOT NULL DEFAULT 0,
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_base_org (
  id INT NOT NULL AUTO_INCREMENT,
  org_code VARCHAR(64),
  name VARCHAR(255),
  type INT,
  pid INT,
  area VARCHAR(64),
  address VARCHAR(255),
  tel VARCHAR(64),
  person VARCHAR(64),
  post VARCHAR(64),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_com_org (
  id INT NOT NULL AUTO_INCREMENT,
  org_code VARCHAR(64),
  name VARCHAR(255),
  type INT,
  pid INT,
  area VARCHAR(64),
  address VARCHAR(255),
  tel VARCHAR(64),
  person VARCHAR(64),
  post VARCHAR(64),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_gov_org (
  id INT NOT NULL AUTO_INCREMENT,
  org_code VARCHAR(64),
  name VARCHAR(255),
  level VARCHAR(16),
  pid INT,
  area VARCHAR(64),
  address VARCHAR(255),
  tel VARCHAR(64),
  person VARCHAR(64),
  post VARCHAR(64),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  type INT,
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_gov_dept (
  id INT NOT NULL AUTO_INCREMENT,
  org_id INT,
  org_type VARCHAR(16),
  dept_code VARCHAR(64),
  name VARCHAR(255),
  level INT,
  type VARCHAR(16),
  pid INT,
  left_no INT,
  right_no INT,
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_hos (
  id INT NOT NULL AUTO_INCREMENT,
  hos_code VARCHAR(64),
  name VARCHAR(255),
  shorthand VARCHAR(64),
  license VARCHAR(64),
  level VARCHAR(16),
  area VARCHAR(64),
  address VARCHAR(255),
  tel VARCHAR(64),
  person VARCHAR(64),
  post VARCHAR(64),
  pid INT,
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_hos_dept (
  id INT NOT NULL AUTO_INCREMENT,
  dept_code VARCHAR(64),
  name VARCHAR(255),
  py VARCHAR(64),
  level SMALLINT,
  pid INT,
  property VARCHAR(16),
  realbed INT,
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_hos_dept_relation (
  id INT NOT NULL AUTO_INCREMENT,
  sys_hos_id INT NOT NULL,
  sys_hos_dept_id INT NOT NULL,
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_base_staff (
  id INT NOT NULL AUTO_INCREMENT,
  sys_user_id INT,
  sys_base_org_id INT,
  name VARCHAR(64),
  staff_code VARCHAR(64),
  position VARCHAR(64),
  idnum VARCHAR(64),
  birthday DATE,
  raddress VARCHAR(255),
  mstatus VARCHAR(64),
  photo VARCHAR(255),
  sex VARCHAR(64),
  tel VARCHAR(64),
  email VARCHAR(64),
  address VARCHAR(255),
  nation VARCHAR(64),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_com_staff (
  id INT NOT NULL AUTO_INCREMENT,
  sys_user_id INT,
  sys_com_org_id INT,
  name VARCHAR(64),
  staff_code VARCHAR(64),
  position VARCHAR(64),
  idnum VARCHAR(64),
  birthday DATE,
  raddress VARCHAR(255),
  mstatus VARCHAR(64),
  photo VARCHAR(255),
  sex VARCHAR(64),
  tel VARCHAR(64),
  email VARCHAR(64),
  address VARCHAR(255),
  nation VARCHAR(64),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_gov_staff (
  id INT NOT NULL AUTO_INCREMENT,
  sys_user_id INT,
  sys_gov_dept_id INT,
  name VARCHAR(64),
  staff_code VARCHAR(64),
  position VARCHAR(64),
  idnum VARCHAR(64),
  birthday DATE,
  raddress VARCHAR(255),
  mstatus VARCHAR(64),
  photo VARCHAR(255),
  sex VARCHAR(64),
  tel VARCHAR(64),
  email VARCHAR(64),
  address VARCHAR(255),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_hos_staff (
  id INT NOT NULL AUTO_INCREMENT,
  sys_user_id INT,
  type VARCHAR(64),
  name VARCHAR(64),
  staff_code VARCHAR(64),
  position VARCHAR(64),
  idnum VARCHAR(64),
  birthday DATE,
  raddress VARCHAR(255),
  mstatus VARCHAR(64),
  photo VARCHAR(255),
  sex VARCHAR(64),
  tel VARCHAR(64),
  email VARCHAR(64),
  address VARCHAR(255),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  sys_hos_dept_relation_id INT,
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_nation (
  id INT NOT NULL AUTO_INCREMENT,
  nation_name VARCHAR(64),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_org_type (
  id VARCHAR(16) NOT NULL,
  value VARCHAR(64),
  class VARCHAR(16),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;
