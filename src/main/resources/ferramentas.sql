-- Tool database: schema and sample catalogue (lengths in mm, angles in degrees, feeds in mm/rev).
-- Id ranges: pastilha_TG 100s, suporte_TGE 200s, suporte_TGI 300s, pastilha_sangramento 400s,
-- suporte_sangramento 500s, pastilha_rosqueamento 600s, suporte_rosqueamento 700s.

CREATE TABLE pastilha_TG (id_pastilha INT PRIMARY KEY, codigo_pastilha VARCHAR(40), classe VARCHAR(10),
	formato_pastilha CHAR(1), angulo_ponta INT, raio_ponta DOUBLE, espessura_pastilha DOUBLE, comp_aresta_corte INT,
	min_ap DOUBLE, max_ap DOUBLE, min_fn DOUBLE, max_fn DOUBLE);
CREATE TABLE suporte_TGE (id_suporte INT PRIMARY KEY, codigo_suporte VARCHAR(40), formato_pastilha CHAR(1),
	comp_aresta_corte INT, direcao_avanco CHAR(1), cut_in DOUBLE, cut_out DOUBLE, comprimento_suporte INT, largura_suporte INT);
CREATE TABLE suporte_TGI (id_suporte INT PRIMARY KEY, codigo_suporte VARCHAR(40), formato_pastilha CHAR(1),
	comp_aresta_corte INT, direcao_avanco CHAR(1), cut_in DOUBLE, cut_out DOUBLE, comprimento_suporte INT,
	diametro_min_barra INT, diametro_barra INT);
CREATE TABLE pastilha_sangramento (id_pastilha INT PRIMARY KEY, codigo_pastilha VARCHAR(40), classe VARCHAR(10),
	angulo_frontal INT, raio_ponta DOUBLE, largura_pastilha DOUBLE, tamanho_assento_pastilha CHAR(1),
	min_ap DOUBLE, max_ap DOUBLE, min_fn DOUBLE, max_fn DOUBLE, min_fnx DOUBLE, max_fnx DOUBLE);
CREATE TABLE suporte_sangramento (id_suporte INT PRIMARY KEY, codigo_suporte VARCHAR(40), direcao_avanco CHAR(1),
	limitacoes_usinagem INT, tipo_suporte CHAR(1), tamanho_assento_pastilha CHAR(1), angulo_suporte INT,
	dimensao_b_l1 INT, dimensao_h_f1 INT, diametro_min_barra INT, diametro_barra INT);
CREATE TABLE pastilha_rosqueamento (id_pastilha INT PRIMARY KEY, codigo_pastilha VARCHAR(40), classe VARCHAR(10),
	perfil_rosca VARCHAR(5), passo DOUBLE, tipo_ferramenta VARCHAR(5), tamanho_pastilha DOUBLE);
CREATE TABLE suporte_rosqueamento (id_suporte INT PRIMARY KEY, codigo_suporte VARCHAR(40), direcao_avanco CHAR(1),
	tamanho_pastilha DOUBLE, dimensao_b_l1 INT, dimensao_h_f1 INT, diametro_min_barra INT, diametro_barra INT);
CREATE TABLE ferramenta_montada (id_pastilha INT, id_suporte INT, num_magazine INT, num_compensacao INT,
	PRIMARY KEY (id_pastilha, id_suporte));

INSERT INTO pastilha_TG VALUES
	(101, 'CNMG 12 04 08-PM', 'GC4025', 'C', 80, 0.8, 4.76, 12, 1.0, 5.5, 0.15, 0.5),
	(102, 'DNMG 15 04 08-PM', 'GC4025', 'D', 55, 0.8, 4.76, 15, 0.8, 3.5, 0.15, 0.4),
	(103, 'RCMT 10 T3 M0', 'GC4025', 'R', 0, 5.0, 3.97, 10, 0.5, 3.0, 0.2, 0.6),
	(104, 'CCMT 09 T3 04-PM', 'GC4015', 'C', 80, 0.4, 3.97, 9, 0.5, 2.0, 0.1, 0.3);
INSERT INTO suporte_TGE VALUES
	(201, 'PCLNR 2020K 12', 'C', 12, 'R', 30, 95, 125, 20),
	(202, 'PCLNL 2525M 12', 'C', 12, 'L', 30, 95, 150, 25),
	(203, 'PDJNR 2020K 15', 'D', 15, 'R', 62, 93, 125, 20),
	(204, 'PRGCR 2020K 10', 'R', 10, 'R', 45, 90, 125, 20);
INSERT INTO suporte_TGI VALUES
	(301, 'S16R-SCLCR 09', 'C', 9, 'R', 30, 95, 200, 20, 16),
	(302, 'A20S-SCLCR 09', 'C', 9, 'R', 30, 95, 250, 25, 20);
INSERT INTO pastilha_sangramento VALUES
	(401, 'SG 3.00 R0.4', 'GC1125', 0, 0.4, 3.0, 'G', 0.5, 3.0, 0.05, 0.2, 0.1, 0.25),
	(402, 'SH 4.00 R0.4', 'GC1125', 0, 0.4, 4.0, 'H', 0.5, 4.0, 0.05, 0.25, 0.1, 0.3),
	(403, 'SJ 5.00 R0.8', 'GC1125', 0, 0.8, 5.0, 'J', 1.0, 5.0, 0.08, 0.3, 0.15, 0.35),
	(404, 'SJ 6.00 R0.8', 'GC1125', 0, 0.8, 6.0, 'J', 1.0, 6.0, 0.08, 0.3, 0.15, 0.35);
INSERT INTO suporte_sangramento VALUES
	(501, 'SGR 2020 G20', 'R', 20, 'E', 'G', 45, 20, 20, NULL, NULL),
	(502, 'SGR 2525 H25', 'R', 25, 'E', 'H', 45, 25, 25, NULL, NULL),
	(503, 'SGL 2525 J25', 'L', 25, 'E', 'J', 45, 25, 25, NULL, NULL),
	(504, 'SGR 2525 J13 90', 'R', 13, 'E', 'J', 90, 25, 25, NULL, NULL),
	(505, 'SGI 25 H06', 'R', 6, 'I', 'H', 0, NULL, NULL, 32, 25);
INSERT INTO pastilha_rosqueamento VALUES
	(601, 'RE 16 VM0', 'GC1125', 'VM0', NULL, 'ER', 16),
	(602, 'RI 11 VM0', 'GC1125', 'VM0', NULL, 'IR', 11),
	(603, 'RE 16 MM0 1.5', 'GC1125', 'MM0', 1.5, 'ER', 16);
INSERT INTO suporte_rosqueamento VALUES
	(701, 'RSE 2020 16', 'R', 16, 20, 20, NULL, NULL),
	(702, 'RSI 16 11', 'R', 11, NULL, NULL, 13, 16),
	(703, 'RSI 25 16', 'R', 16, NULL, NULL, 32, 25);
INSERT INTO ferramenta_montada VALUES
	(101, 201, 3, 3),
	(404, 503, 7, 7),
	(602, 702, 9, 9);
