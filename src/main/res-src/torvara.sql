-- Source of res/raw/torvara, the SQLite database the app copies to databases/torvara.db on first
-- start (unnamed.DatabaseUtil.checkDatabaseVersion). No code creates these tables; the columns are
-- the ones DatabaseManager, CityInserter, ImageListSaveTask, LuckyDayInsertTask and StatsInsertTask
-- read and write. Rebuild with:
--   rm -f src/main/res/raw/torvara && sqlite3 src/main/res/raw/torvara < src/main/res-src/torvara.sql
-- (or python3 -c "import sqlite3;c=sqlite3.connect('src/main/res/raw/torvara');c.executescript(open('src/main/res-src/torvara.sql',encoding='utf-8').read());c.commit()")

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('zh_CN');

-- Cities the app serves. cityId is the id the server knows a city by; shortName (= suoxie) is the
-- city code the app sends to the server and groups the city list by ("sh" for 上海); isHot "1"
-- puts it on the hot list; versionTag is the database version the row came with.
CREATE TABLE tb_city (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    cityId TEXT UNIQUE,
    nameCn TEXT,
    nameEn TEXT,
    shortName TEXT,
    pinyin TEXT,
    firstLetter TEXT,
    suoxie TEXT,
    isHot TEXT,
    area TEXT,
    latitude TEXT,
    longitude TEXT,
    versionTag TEXT
);
INSERT INTO tb_city (cityId, nameCn, nameEn, shortName, pinyin, firstLetter, suoxie, isHot, area, latitude, longitude, versionTag) VALUES
 ('1',  '上海', 'shanghai', 'sh', 'shanghai', 'S', 'sh', '1', '华东', '31.230416', '121.473701', '2.7.0'),
 ('2',  '北京', 'beijing', 'bj', 'beijing', 'B', 'bj', '1', '华北', '39.904211', '116.407395', '2.7.0'),
 ('3',  '广州', 'guangzhou', 'gz', 'guangzhou', 'G', 'gz', '1', '华南', '23.129110', '113.264385', '2.7.0'),
 ('4',  '深圳', 'shenzhen', 'sz', 'shenzhen', 'S', 'sz', '1', '华南', '22.543099', '114.057868', '2.7.0'),
 ('5',  '杭州', 'hangzhou', 'hz', 'hangzhou', 'H', 'hz', '1', '华东', '30.274084', '120.155070', '2.7.0'),
 ('6',  '南京', 'nanjing', 'nj', 'nanjing', 'N', 'nj', '1', '华东', '32.060255', '118.796877', '2.7.0'),
 ('7',  '成都', 'chengdu', 'cd', 'chengdu', 'C', 'cd', '1', '西南', '30.572815', '104.066801', '2.7.0'),
 ('8',  '苏州', 'suzhou', 'su', 'suzhou', 'S', 'su', '0', '华东', '31.298979', '120.585315', '2.7.0'),
 ('9',  '天津', 'tianjin', 'tj', 'tianjin', 'T', 'tj', '0', '华北', '39.084158', '117.200983', '2.7.0'),
 ('10', '武汉', 'wuhan', 'wh', 'wuhan', 'W', 'wh', '0', '华中', '30.592849', '114.305539', '2.7.0'),
 ('11', '重庆', 'chongqing', 'cq', 'chongqing', 'C', 'cq', '0', '西南', '29.563010', '106.551557', '2.7.0'),
 ('12', '西安', 'xian', 'xa', 'xian', 'X', 'xa', '0', '西北', '34.341575', '108.939770', '2.7.0');

-- Key/value settings (DatabaseManager.saveSetting replaces by option_key). Rows the start reads:
-- version (database version, equal to DatabaseManager.dbVersion so the copy is kept),
-- isActivating ("false" until the install activation was accepted), isQuite, cityVersion (version
-- of the city list, sent when checking for newer cities), the chosen city (none yet) and the
-- message flags of the My page.
CREATE TABLE tb_setting (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    option_key TEXT UNIQUE,
    option_value TEXT
);
INSERT INTO tb_setting (option_key, option_value) VALUES
 ('version', '2.7.0'),
 ('isActivating', 'false'),
 ('isQuite', 'no'),
 ('cityVersion', '1'),
 ('selected_city_id', ''),
 ('is_city_selected', ''),
 ('utm_content', ''),
 ('account', ''),
 ('password', ''),
 ('user_id', ''),
 ('order_user_id', ''),
 ('name', ''),
 ('avatar', ''),
 ('real_name', ''),
 ('sex', ''),
 ('msg_announce_new_flag', 'F'),
 ('msg_message_new_flag', 'F'),
 ('msg_more_new_flag', 'F'),
 ('happy_time_guide', ''),
 ('copywriter_tips', ''),
 ('car_shopcart_data', ''),
 ('car_first_open_shopcart', ''),
 ('fav_product', ''),
 ('sns_sync_url', ''),
 ('wedding_invitaion', '');

-- Search history per module; saving the same key again replaces it with the new time.
CREATE TABLE tb_search (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    key TEXT,
    module TEXT,
    time TEXT,
    UNIQUE (key, module)
);

-- Response cache (only ever cleared).
CREATE TABLE tb_cache (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    key TEXT UNIQUE,
    value TEXT,
    time TEXT
);

-- Events per city the user has not opened yet (status 1 = new).
CREATE TABLE tb_cityActivity (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    city TEXT,
    activityId TEXT,
    status TEXT,
    UNIQUE (city, activityId)
);

-- Happy-time album upload queue, one row per photo: DatabaseManager's REPLACEs match it by
-- original_path.
CREATE TABLE tb_image (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    album_id TEXT,
    original_path TEXT UNIQUE,
    upload_path TEXT,
    sort TEXT,
    status TEXT,
    sign TEXT,
    progress TEXT
);

-- The invitation being edited (row id 1).
CREATE TABLE tb_invitation (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    groom_name TEXT,
    bride_name TEXT,
    hotel_name TEXT,
    hotel_address TEXT,
    image_url TEXT,
    template_id TEXT,
    cover_location TEXT,
    map_img TEXT,
    wedding_time TEXT,
    cover_img TEXT,
    map_img_url TEXT
);

-- Almanac days loaded from the server (date yyyyMMdd, cur_date the month it was loaded for).
CREATE TABLE tb_wedding (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    date TEXT UNIQUE,
    cur_date TEXT,
    nongli TEXT,
    yi TEXT,
    ji TEXT,
    chong TEXT,
    pengzu TEXT,
    wuxing TEXT,
    cisui TEXT
);

-- Statistics waiting to be sent.
CREATE TABLE tb_stats (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    city TEXT,
    uuid TEXT,
    params TEXT
);
