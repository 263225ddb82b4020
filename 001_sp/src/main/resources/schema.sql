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
