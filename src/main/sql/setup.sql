-- Database and user of the catalog; the password is the one ApplicationListener passes to MyKeepA
-- and hibernate.cfg.xml uses. Apply as root: mariadb < src/main/sql/setup.sql
-- The user is made for 127.0.0.1 too: JDBC reaches localhost over TCP, and with skip_name_resolve
-- the server sees that address rather than the name.
CREATE DATABASE IF NOT EXISTS sample_product_catalog CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'sample_app'@'localhost' IDENTIFIED BY '<db-password>';
CREATE USER IF NOT EXISTS 'sample_app'@'127.0.0.1' IDENTIFIED BY '<db-password>';
GRANT ALL PRIVILEGES ON sample_product_catalog.* TO 'sample_app'@'localhost';
GRANT ALL PRIVILEGES ON sample_product_catalog.* TO 'sample_app'@'127.0.0.1';
