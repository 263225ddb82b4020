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

CREATE TABLE IF NOT EXISTS sys_batch (
  id INT NOT NULL AUTO_INCREMENT,
  batch_name VARCHAR(128),
  batch_description VARCHAR(255),
  org_id INT,
  org_name VARCHAR(128),
  insert_datetime DATETIME,
  last_modify_datetime DATETIME,
  batch_class_name VARCHAR(255),
  batch_path VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_batch_param (
  id INT NOT NULL AUTO_INCREMENT,
  param_name VARCHAR(128),
  param_value VARCHAR(255),
  sys_batch_id INT,
  insert_datetime DATETIME,
  last_modify_datetime DATETIME,
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_batch_run_log (
  id INT NOT NULL AUTO_INCREMENT,
  sys_batch_id INT,
  batch_start_datetime DATETIME,
  batch_end_datetime DATETIME,
  record_nums INT,
  result VARCHAR(1000),
  status VARCHAR(64),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_batch_cron (
  id INT NOT NULL AUTO_INCREMENT,
  cron_value VARCHAR(128),
  sys_batch_id INT,
  insert_datetime DATETIME,
  last_modify_datetime DATETIME,
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_platform (
  id INT NOT NULL AUTO_INCREMENT,
  platform_name VARCHAR(128),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_system (
  id INT NOT NULL AUTO_INCREMENT,
  system_name VARCHAR(128),
  system_short_name VARCHAR(64),
  system_url VARCHAR(255),
  permission VARCHAR(255),
  parent_id VARCHAR(64),
  sys_platform_id INT,
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_module (
  id INT NOT NULL AUTO_INCREMENT,
  url VARCHAR(255),
  first_level_menu_name VARCHAR(128),
  first_level_menu_img VARCHAR(255),
  second_level_menu_name VARCHAR(128),
  second_level_menu_img VARCHAR(255),
  sys_system_id INT,
  order_no INT,
  permission VARCHAR(255),
  parent_id VARCHAR(64),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_element (
  id INT NOT NULL AUTO_INCREMENT,
  element_code VARCHAR(64),
  element_name VARCHAR(128),
  permission VARCHAR(255),
  parent_id VARCHAR(64),
  sys_module_id INT,
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_file_type (
  id INT NOT NULL AUTO_INCREMENT,
  file_type_name VARCHAR(128),
  parent_id INT,
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_file (
  id INT NOT NULL AUTO_INCREMENT,
  file_cnname VARCHAR(128),
  file_name VARCHAR(128),
  file_size INT,
  file_url VARCHAR(255),
  file_type_id INT,
  file_module_code VARCHAR(64),
  uploader VARCHAR(64),
  upload_time DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_file_configuration (
  id INT NOT NULL AUTO_INCREMENT,
  file_module_id INT,
  allow_file_type VARCHAR(255),
  file_module_code VARCHAR(64),
  file_module_name VARCHAR(128),
  max_size INT,
  file_module_url VARCHAR(255),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_ordinary_userinfo (
  id INT NOT NULL AUTO_INCREMENT,
  sys_user_id INT,
  name VARCHAR(64),
  idnum VARCHAR(32),
  birthday DATE,
  raddress VARCHAR(255),
  mstatus VARCHAR(32),
  photo VARCHAR(255),
  sex VARCHAR(8),
  tel VARCHAR(32),
  email VARCHAR(128),
  address VARCHAR(255),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user_role_relation (
  id INT NOT NULL AUTO_INCREMENT,
  user_id INT,
  role_id INT,
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user_group_relation (
  id INT NOT NULL AUTO_INCREMENT,
  user_id INT,
  group_id INT,
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_role (
  id INT NOT NULL AUTO_INCREMENT,
  user_group_id INT,
  role_name VARCHAR(128),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user_group (
  id INT NOT NULL AUTO_INCREMENT,
  group_name VARCHAR(128),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_privilege (
  id INT NOT NULL AUTO_INCREMENT,
  type VARCHAR(8),
  sys_system_id INT,
  sys_menu_id INT,
  sys_element_id INT,
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_role_priv_relation (
  id INT NOT NULL AUTO_INCREMENT,
  role_id INT,
  priv_id INT,
  priv_type VARCHAR(8),
  insert_operator VARCHAR(64),
  insert_datetime DATETIME,
  last_modify_operator VARCHAR(64),
  last_modify_datetime DATETIME,
  del_flag SMALLINT NOT NULL DEFAULT 0,
  memo VARCHAR(255),
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_group_priv_relation (
  id INT NOT NULL AUTO_INCREMENT,
  group_id INT,
  priv_id INT,
  priv_type VARCHAR(8),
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
