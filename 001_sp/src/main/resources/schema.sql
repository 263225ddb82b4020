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
