DROP DATABASE IF EXISTS security; CREATE DATABASE security; USE security;
CREATE TABLE proyecto (id_proyecto SERIAL, nombre TEXT, url TEXT, estado INT DEFAULT 1);
CREATE TABLE tipo_usuario (id_tipo_usuario SERIAL, nombre TEXT);
INSERT INTO tipo_usuario (nombre) VALUES ('Administrador'), ('Usuario');
CREATE TABLE detalle (id_detalle SERIAL, id_proyecto INT, id_tipo_usuario INT, estado INT DEFAULT 1);
CREATE TABLE menu_detalle (id_menu_detalle SERIAL, id_detalle INT, menu TEXT);
CREATE TABLE usuario (id_usuario SERIAL, cedula TEXT, nombre TEXT, correo TEXT, estado INT DEFAULT 1);
CREATE TABLE usuario_detalle (id_usuario_detalle SERIAL, id_usuario INT, id_detalle INT, estado INT DEFAULT 1);
