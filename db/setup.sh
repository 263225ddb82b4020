#!/bin/bash
# Installs MariaDB where it is missing, starts it, and (re)creates the project's database, its
# user and its tables from the settings file and the schema file of 001_sp.
set -e
cd "$(dirname "$0")/.."
RES=001_sp/src/main/resources
prop() { grep "^$1=" $RES/jdbc.properties | cut -d= -f2-; }
DB=$(prop jdbc.database); USER=$(prop jdbc.username); PASS=$(prop jdbc.password)

if ! command -v mariadbd >/dev/null && ! command -v mysqld >/dev/null && [ ! -x /usr/sbin/mariadbd ]; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
if ! mysqladmin ping >/dev/null 2>&1; then
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
	(mysqld_safe >/dev/null 2>&1 &)
	for i in $(seq 60); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mysql -uroot <<SQL
DROP DATABASE IF EXISTS \`$DB\`;
CREATE DATABASE \`$DB\` DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$USER'@'localhost' IDENTIFIED BY '$PASS';
CREATE USER IF NOT EXISTS '$USER'@'127.0.0.1' IDENTIFIED BY '$PASS';
GRANT ALL ON \`$DB\`.* TO '$USER'@'localhost';
GRANT ALL ON \`$DB\`.* TO '$USER'@'127.0.0.1';
SQL
mysql -uroot "$DB" < $RES/schema.sql
