-- 园区、楼宇、企业管理 建表脚本（启动时执行，可重复执行）

CREATE TABLE IF NOT EXISTS `yl_building_management` (
  `id` varchar(64) NOT NULL,
  `park_management` varchar(255) DEFAULT NULL,
  `building_name` varchar(255) DEFAULT NULL,
  `building_longitude` varchar(255) DEFAULT NULL,
  `building_latitude` varchar(255) DEFAULT NULL,
  `building_contacts` varchar(255) DEFAULT NULL,
  `building_describe` text DEFAULT NULL,
  `building_num` varchar(255) DEFAULT NULL,
  `building_area` varchar(255) DEFAULT NULL,
  `building_industry` varchar(255) DEFAULT NULL,
  `place_select_name` varchar(255) DEFAULT NULL,
  `place` varchar(255) DEFAULT NULL,
  `street` varchar(255) DEFAULT NULL,
  `place_detailed` varchar(255) DEFAULT NULL,
  `place_select_type3` varchar(255) DEFAULT NULL,
  `place_select_type4` varchar(255) DEFAULT NULL,
  `place_select_type5` varchar(255) DEFAULT NULL,
  `place_select_type6` varchar(255) DEFAULT NULL,
  `picture` text DEFAULT NULL,
  `notes` text DEFAULT NULL,
  `building_phone` varchar(255) DEFAULT NULL,
  `reserve3` varchar(255) DEFAULT NULL,
  `reserve4` varchar(255) DEFAULT NULL,
  `reserve5` varchar(255) DEFAULT NULL,
  `reserve6` varchar(255) DEFAULT NULL,
  `reserve7` varchar(255) DEFAULT NULL,
  `reserve8` varchar(255) DEFAULT NULL,
  `reserve9` varchar(255) DEFAULT NULL,
  `create_by` varchar(64) DEFAULT NULL,
  `create_date` datetime DEFAULT NULL,
  `update_by` varchar(64) DEFAULT NULL,
  `update_date` datetime DEFAULT NULL,
  `del_flag` int NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ly_enterprise_demands` (
  `id` varchar(64) NOT NULL,
  `title` varchar(255) DEFAULT NULL,
  `content` text DEFAULT NULL,
  `state` varchar(255) DEFAULT NULL,
  `result` text DEFAULT NULL,
  `des1` varchar(255) DEFAULT NULL,
  `des2` varchar(255) DEFAULT NULL,
  `des3` varchar(255) DEFAULT NULL,
  `des4` varchar(255) DEFAULT NULL,
  `des5` varchar(255) DEFAULT NULL,
  `des6` varchar(255) DEFAULT NULL,
  `des7` varchar(255) DEFAULT NULL,
  `des8` varchar(255) DEFAULT NULL,
  `create_by` varchar(64) DEFAULT NULL,
  `create_date` datetime DEFAULT NULL,
  `update_by` varchar(64) DEFAULT NULL,
  `update_date` datetime DEFAULT NULL,
  `del_flag` int NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ly_enterprise_electricity` (
  `id` varchar(64) NOT NULL,
  `qy_id` varchar(255) DEFAULT NULL,
  `stime` datetime DEFAULT NULL,
  `etime` datetime DEFAULT NULL,
  `amount` decimal(18,2) DEFAULT NULL,
  `degrees` decimal(18,2) DEFAULT NULL,
  `is_pay` varchar(255) DEFAULT NULL,
  `des1` varchar(255) DEFAULT NULL,
  `des2` varchar(255) DEFAULT NULL,
  `des3` varchar(255) DEFAULT NULL,
  `des4` varchar(255) DEFAULT NULL,
  `des5` varchar(255) DEFAULT NULL,
  `des6` varchar(255) DEFAULT NULL,
  `des7` varchar(255) DEFAULT NULL,
  `des8` varchar(255) DEFAULT NULL,
  `des9` varchar(255) DEFAULT NULL,
  `des10` varchar(255) DEFAULT NULL,
  `create_by` varchar(64) DEFAULT NULL,
  `create_date` datetime DEFAULT NULL,
  `update_by` varchar(64) DEFAULT NULL,
  `update_date` datetime DEFAULT NULL,
  `del_flag` int NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ly_enterprise_info` (
  `id` varchar(64) NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  `industry` varchar(255) DEFAULT NULL,
  `entry_time` datetime DEFAULT NULL,
  `office_area` varchar(255) DEFAULT NULL,
  `annual_rent` varchar(255) DEFAULT NULL,
  `floor` varchar(255) DEFAULT NULL,
  `lxr` varchar(255) DEFAULT NULL,
  `phone` varchar(255) DEFAULT NULL,
  `des1` varchar(255) DEFAULT NULL,
  `des2` varchar(255) DEFAULT NULL,
  `des3` varchar(255) DEFAULT NULL,
  `ht_stime` datetime DEFAULT NULL,
  `ht_etime` datetime DEFAULT NULL,
  `qy_des` text DEFAULT NULL,
  `business_content` text DEFAULT NULL,
  `total_number` bigint DEFAULT NULL,
  `security_number` bigint DEFAULT NULL,
  `below_undergraduate` bigint DEFAULT NULL,
  `undergraduate` bigint DEFAULT NULL,
  `postgraduate` bigint DEFAULT NULL,
  `doctoral_student` bigint DEFAULT NULL,
  `num2` bigint DEFAULT NULL,
  `num3` bigint DEFAULT NULL,
  `soft_writing_numbers` bigint DEFAULT NULL,
  `bz1` varchar(255) DEFAULT NULL,
  `bz2` varchar(255) DEFAULT NULL,
  `bz3` varchar(255) DEFAULT NULL,
  `bz4` varchar(255) DEFAULT NULL,
  `bz5` varchar(255) DEFAULT NULL,
  `bz6` varchar(255) DEFAULT NULL,
  `des4` varchar(255) DEFAULT NULL,
  `des5` varchar(255) DEFAULT NULL,
  `des6` varchar(255) DEFAULT NULL,
  `des7` varchar(255) DEFAULT NULL,
  `des8` varchar(255) DEFAULT NULL,
  `des9` varchar(255) DEFAULT NULL,
  `des10` varchar(255) DEFAULT NULL,
  `des11` varchar(255) DEFAULT NULL,
  `des12` varchar(255) DEFAULT NULL,
  `des13` varchar(255) DEFAULT NULL,
  `des14` varchar(255) DEFAULT NULL,
  `des15` varchar(255) DEFAULT NULL,
  `des16` varchar(255) DEFAULT NULL,
  `create_by` varchar(64) DEFAULT NULL,
  `create_date` datetime DEFAULT NULL,
  `update_by` varchar(64) DEFAULT NULL,
  `update_date` datetime DEFAULT NULL,
  `del_flag` int NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ly_enterprise_other` (
  `id` varchar(64) NOT NULL,
  `qy_id` varchar(255) DEFAULT NULL,
  `pay_time` varchar(255) DEFAULT NULL,
  `car_num` varchar(255) DEFAULT NULL,
  `electricity_consumption` decimal(18,2) DEFAULT NULL,
  `is_listed` varchar(255) DEFAULT NULL,
  `is_financing` varchar(255) DEFAULT NULL,
  `is_high` varchar(255) DEFAULT NULL,
  `is_competition` varchar(255) DEFAULT NULL,
  `eq_num` varchar(255) DEFAULT NULL,
  `is_expired` varchar(255) DEFAULT NULL,
  `des1` varchar(255) DEFAULT NULL,
  `des2` varchar(255) DEFAULT NULL,
  `des3` varchar(255) DEFAULT NULL,
  `des4` varchar(255) DEFAULT NULL,
  `des5` varchar(255) DEFAULT NULL,
  `des6` varchar(255) DEFAULT NULL,
  `des7` varchar(255) DEFAULT NULL,
  `des8` varchar(255) DEFAULT NULL,
  `des9` varchar(255) DEFAULT NULL,
  `des10` varchar(255) DEFAULT NULL,
  `create_by` varchar(64) DEFAULT NULL,
  `create_date` datetime DEFAULT NULL,
  `update_by` varchar(64) DEFAULT NULL,
  `update_date` datetime DEFAULT NULL,
  `del_flag` int NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ly_enterprise_property` (
  `id` varchar(64) NOT NULL,
  `qy_id` varchar(255) DEFAULT NULL,
  `stime` datetime DEFAULT NULL,
  `etime` datetime DEFAULT NULL,
  `amount` decimal(18,2) DEFAULT NULL,
  `is_pay` varchar(255) DEFAULT NULL,
  `des1` varchar(255) DEFAULT NULL,
  `des2` varchar(255) DEFAULT NULL,
  `des3` varchar(255) DEFAULT NULL,
  `des4` varchar(255) DEFAULT NULL,
  `des5` varchar(255) DEFAULT NULL,
  `des6` varchar(255) DEFAULT NULL,
  `des7` varchar(255) DEFAULT NULL,
  `des8` varchar(255) DEFAULT NULL,
  `des9` varchar(255) DEFAULT NULL,
  `des10` varchar(255) DEFAULT NULL,
  `create_by` varchar(64) DEFAULT NULL,
  `create_date` datetime DEFAULT NULL,
  `update_by` varchar(64) DEFAULT NULL,
  `update_date` datetime DEFAULT NULL,
  `del_flag` int NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ly_enterprise_water` (
  `id` varchar(64) NOT NULL,
  `qy_id` varchar(255) DEFAULT NULL,
  `stime` varchar(255) DEFAULT NULL,
  `etime` varchar(255) DEFAULT NULL,
  `amount` decimal(18,2) DEFAULT NULL,
  `is_pay` varchar(255) DEFAULT NULL,
  `des1` varchar(255) DEFAULT NULL,
  `des2` varchar(255) DEFAULT NULL,
  `des3` varchar(255) DEFAULT NULL,
  `des4` varchar(255) DEFAULT NULL,
  `des5` varchar(255) DEFAULT NULL,
  `des6` varchar(255) DEFAULT NULL,
  `des7` varchar(255) DEFAULT NULL,
  `des8` varchar(255) DEFAULT NULL,
  `des9` varchar(255) DEFAULT NULL,
  `des10` varchar(255) DEFAULT NULL,
  `create_by` varchar(64) DEFAULT NULL,
  `create_date` datetime DEFAULT NULL,
  `update_by` varchar(64) DEFAULT NULL,
  `update_date` datetime DEFAULT NULL,
  `del_flag` int NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ly_park_management` (
  `id` varchar(64) NOT NULL,
  `park_name` varchar(255) DEFAULT NULL,
  `place_select_name` varchar(255) DEFAULT NULL,
  `place` varchar(255) DEFAULT NULL,
  `street` varchar(255) DEFAULT NULL,
  `place_detailed` varchar(255) DEFAULT NULL,
  `place_select_type3` varchar(255) DEFAULT NULL,
  `place_select_type4` varchar(255) DEFAULT NULL,
  `place_select_type5` varchar(255) DEFAULT NULL,
  `place_select_type6` varchar(255) DEFAULT NULL,
  `property_name` varchar(255) DEFAULT NULL,
  `property_person` varchar(255) DEFAULT NULL,
  `property_phone` varchar(255) DEFAULT NULL,
  `longitude` varchar(255) DEFAULT NULL,
  `latitude` varchar(255) DEFAULT NULL,
  `reserve` varchar(255) DEFAULT NULL,
  `reserve1` varchar(255) DEFAULT NULL,
  `reserve2` varchar(255) DEFAULT NULL,
  `reserve3` varchar(255) DEFAULT NULL,
  `reserve4` varchar(255) DEFAULT NULL,
  `reserve5` varchar(255) DEFAULT NULL,
  `reserve6` varchar(255) DEFAULT NULL,
  `reserve7` varchar(255) DEFAULT NULL,
  `reserve8` varchar(255) DEFAULT NULL,
  `reserve9` varchar(255) DEFAULT NULL,
  `reserve10` varchar(255) DEFAULT NULL,
  `create_by` varchar(64) DEFAULT NULL,
  `create_date` datetime DEFAULT NULL,
  `update_by` varchar(64) DEFAULT NULL,
  `update_date` datetime DEFAULT NULL,
  `del_flag` int NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ly_qy_user` (
  `id` varchar(64) NOT NULL,
  `qy_id` varchar(255) DEFAULT NULL,
  `name` varchar(255) DEFAULT NULL,
  `sex` varchar(255) DEFAULT NULL,
  `age` varchar(255) DEFAULT NULL,
  `id_number` varchar(255) DEFAULT NULL,
  `phone` varchar(255) DEFAULT NULL,
  `personnel_type` varchar(255) DEFAULT NULL,
  `belonging_park` varchar(255) DEFAULT NULL,
  `belonging_building` varchar(255) DEFAULT NULL,
  `educational` varchar(255) DEFAULT NULL,
  `seniority` varchar(255) DEFAULT NULL,
  `is_party_member` varchar(255) DEFAULT NULL,
  `is_social_security` varchar(255) DEFAULT NULL,
  `remark` varchar(255) DEFAULT NULL,
  `des1` varchar(255) DEFAULT NULL,
  `des2` varchar(255) DEFAULT NULL,
  `des3` varchar(255) DEFAULT NULL,
  `des4` varchar(255) DEFAULT NULL,
  `des5` varchar(255) DEFAULT NULL,
  `des6` varchar(255) DEFAULT NULL,
  `des7` varchar(255) DEFAULT NULL,
  `des8` varchar(255) DEFAULT NULL,
  `des9` varchar(255) DEFAULT NULL,
  `des10` varchar(255) DEFAULT NULL,
  `create_by` varchar(64) DEFAULT NULL,
  `create_date` datetime DEFAULT NULL,
  `update_by` varchar(64) DEFAULT NULL,
  `update_date` datetime DEFAULT NULL,
  `del_flag` int NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ly_sale_inventory` (
  `id` varchar(64) NOT NULL,
  `qi_id` varchar(255) DEFAULT NULL,
  `lb` varchar(255) DEFAULT NULL,
  `num` varchar(255) DEFAULT NULL,
  `amount` decimal(18,2) DEFAULT NULL,
  `pic` varchar(255) DEFAULT NULL,
  `remark` varchar(255) DEFAULT NULL,
  `des1` varchar(255) DEFAULT NULL,
  `des2` varchar(255) DEFAULT NULL,
  `des3` varchar(255) DEFAULT NULL,
  `des4` varchar(255) DEFAULT NULL,
  `des5` varchar(255) DEFAULT NULL,
  `des6` varchar(255) DEFAULT NULL,
  `des7` varchar(255) DEFAULT NULL,
  `des8` varchar(255) DEFAULT NULL,
  `des9` varchar(255) DEFAULT NULL,
  `des10` varchar(255) DEFAULT NULL,
  `create_by` varchar(64) DEFAULT NULL,
  `create_date` datetime DEFAULT NULL,
  `update_by` varchar(64) DEFAULT NULL,
  `update_date` datetime DEFAULT NULL,
  `del_flag` int NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sys_dict_value` (
  `id` varchar(64) NOT NULL,
  `dict_type_id` varchar(255) DEFAULT NULL,
  `value` varchar(255) DEFAULT NULL,
  `label` varchar(255) DEFAULT NULL,
  `create_by` varchar(64) DEFAULT NULL,
  `create_date` datetime DEFAULT NULL,
  `update_by` varchar(64) DEFAULT NULL,
  `update_date` datetime DEFAULT NULL,
  `del_flag` int NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sys_office` (
  `id` varchar(64) NOT NULL,
  `parent_id` varchar(255) DEFAULT NULL,
  `parent_ids` varchar(255) DEFAULT NULL,
  `name` varchar(255) DEFAULT NULL,
  `type` varchar(255) DEFAULT NULL,
  `grade` varchar(255) DEFAULT NULL,
  `useable` varchar(255) DEFAULT NULL,
  `create_by` varchar(64) DEFAULT NULL,
  `create_date` datetime DEFAULT NULL,
  `update_by` varchar(64) DEFAULT NULL,
  `update_date` datetime DEFAULT NULL,
  `del_flag` int NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sys_user` (
  `id` varchar(64) NOT NULL,
  `company_id` varchar(255) DEFAULT NULL,
  `office_id` varchar(255) DEFAULT NULL,
  `login_name` varchar(255) DEFAULT NULL,
  `password` varchar(255) DEFAULT NULL,
  `no` varchar(255) DEFAULT NULL,
  `name` varchar(255) DEFAULT NULL,
  `mobile` varchar(255) DEFAULT NULL,
  `login_flag` varchar(255) DEFAULT NULL,
  `create_by` varchar(64) DEFAULT NULL,
  `create_date` datetime DEFAULT NULL,
  `update_by` varchar(64) DEFAULT NULL,
  `update_date` datetime DEFAULT NULL,
  `del_flag` int NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sys_role` (
  `id` varchar(64) NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sys_user_role` (
  `user_id` varchar(64) NOT NULL,
  `role_id` varchar(64) NOT NULL,
  PRIMARY KEY (`user_id`, `role_id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sys_role_permission` (
  `role_id` varchar(64) NOT NULL,
  `permission` varchar(255) NOT NULL,
  PRIMARY KEY (`role_id`, `permission`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sys_dict_type` (
  `id` varchar(64) NOT NULL,
  `type` varchar(255) NOT NULL,
  `description` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

-- 机构与园区/楼宇/企业的对应，type 1：园区 2：楼宇 3：企业
CREATE TABLE IF NOT EXISTS `sys_office_middle` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `office_id` varchar(64) NOT NULL,
  `ly_id` varchar(64) DEFAULT NULL,
  `qy_id` varchar(64) DEFAULT NULL,
  `type` varchar(8) NOT NULL,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

-- 待导入的企业开票、入库数据（SaleInventoryService.ce1 读取）
CREATE TABLE IF NOT EXISTS `ly_sale_import` (
  `name` varchar(255) DEFAULT NULL,
  `xs23` varchar(64) DEFAULT NULL,
  `ss23` varchar(64) DEFAULT NULL,
  `xs124` varchar(64) DEFAULT NULL,
  `xs224` varchar(64) DEFAULT NULL,
  `xs324` varchar(64) DEFAULT NULL,
  `ss124` varchar(64) DEFAULT NULL,
  `ss224` varchar(64) DEFAULT NULL,
  `ss324` varchar(64) DEFAULT NULL,
  `ssb` varchar(64) DEFAULT NULL
) DEFAULT CHARSET=utf8mb4;

-- 金额、度数、用电能耗按数值比较和求和；早先建成的库改为数值列
ALTER TABLE `ly_enterprise_electricity` MODIFY `amount` decimal(18,2) DEFAULT NULL, MODIFY `degrees` decimal(18,2) DEFAULT NULL;
ALTER TABLE `ly_enterprise_other` MODIFY `electricity_consumption` decimal(18,2) DEFAULT NULL;
ALTER TABLE `ly_enterprise_property` MODIFY `amount` decimal(18,2) DEFAULT NULL;
ALTER TABLE `ly_enterprise_water` MODIFY `amount` decimal(18,2) DEFAULT NULL;
ALTER TABLE `ly_sale_inventory` MODIFY `amount` decimal(18,2) DEFAULT NULL;
