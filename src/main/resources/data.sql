-- 初始数据（启动时执行，可重复执行）

-- 根机构
INSERT IGNORE INTO sys_office (id, parent_id, parent_ids, name, type, grade, useable, del_flag)
VALUES ('1852255263109984258', '0', '0,', '园区管理平台', '1', '1', '1', 0);

-- 角色：1 管理员；企业用户、楼宇用户、园区用户
INSERT IGNORE INTO sys_role (id, name) VALUES
  ('1', '系统管理员'),
  ('38a14f1f42ed424eab4cb5d489596b0d', '企业用户'),
  ('6931d8e6e4974f898010bb22fbccaa14', '楼宇用户'),
  ('1861216543360913410', '园区用户');

-- 管理员 admin，密码 admin
INSERT IGNORE INTO sys_user (id, company_id, office_id, login_name, password, no, name, mobile, login_flag, del_flag)
VALUES ('1', '1852255263109984258', '1852255263109984258', 'admin', '$2a$10$TqHIoQlWrlI.NEB9Va3K5eDMdBCSzdiVeznDGbaxE6xik0LhXmOAG', '000', '管理员', NULL, '1', 0);
INSERT IGNORE INTO sys_user_role (user_id, role_id) VALUES ('1', '1');

-- 管理员持有各页面的全部权限
INSERT IGNORE INTO sys_role_permission (role_id, permission) VALUES
  ('1', 'buildinginfo:buildingManagement:add'),
  ('1', 'buildinginfo:buildingManagement:del'),
  ('1', 'buildinginfo:buildingManagement:edit'),
  ('1', 'buildinginfo:buildingManagement:export'),
  ('1', 'buildinginfo:buildingManagement:import'),
  ('1', 'buildinginfo:buildingManagement:list'),
  ('1', 'buildinginfo:buildingManagement:view'),
  ('1', 'enterprisedemands:enterpriseDemands:add'),
  ('1', 'enterprisedemands:enterpriseDemands:del'),
  ('1', 'enterprisedemands:enterpriseDemands:edit'),
  ('1', 'enterprisedemands:enterpriseDemands:export'),
  ('1', 'enterprisedemands:enterpriseDemands:import'),
  ('1', 'enterprisedemands:enterpriseDemands:list'),
  ('1', 'enterprisedemands:enterpriseDemands:view'),
  ('1', 'enterpriseelectricity:enterpriseElectricity:add'),
  ('1', 'enterpriseelectricity:enterpriseElectricity:del'),
  ('1', 'enterpriseelectricity:enterpriseElectricity:edit'),
  ('1', 'enterpriseelectricity:enterpriseElectricity:export'),
  ('1', 'enterpriseelectricity:enterpriseElectricity:import'),
  ('1', 'enterpriseelectricity:enterpriseElectricity:list'),
  ('1', 'enterpriseelectricity:enterpriseElectricity:view'),
  ('1', 'enterpriseinfo:enterpriseInfo:add'),
  ('1', 'enterpriseinfo:enterpriseInfo:del'),
  ('1', 'enterpriseinfo:enterpriseInfo:edit'),
  ('1', 'enterpriseinfo:enterpriseInfo:export'),
  ('1', 'enterpriseinfo:enterpriseInfo:import'),
  ('1', 'enterpriseinfo:enterpriseInfo:ko'),
  ('1', 'enterpriseinfo:enterpriseInfo:list'),
  ('1', 'enterpriseinfo:enterpriseInfo:view'),
  ('1', 'enterpriseother:enterpriseOther:add'),
  ('1', 'enterpriseother:enterpriseOther:del'),
  ('1', 'enterpriseother:enterpriseOther:edit'),
  ('1', 'enterpriseother:enterpriseOther:export'),
  ('1', 'enterpriseother:enterpriseOther:import'),
  ('1', 'enterpriseother:enterpriseOther:list'),
  ('1', 'enterpriseother:enterpriseOther:view'),
  ('1', 'enterpriseproperty:enterpriseProperty:add'),
  ('1', 'enterpriseproperty:enterpriseProperty:del'),
  ('1', 'enterpriseproperty:enterpriseProperty:edit'),
  ('1', 'enterpriseproperty:enterpriseProperty:export'),
  ('1', 'enterpriseproperty:enterpriseProperty:import'),
  ('1', 'enterpriseproperty:enterpriseProperty:list'),
  ('1', 'enterpriseproperty:enterpriseProperty:view'),
  ('1', 'enterprisewater:enterpriseWater:add'),
  ('1', 'enterprisewater:enterpriseWater:del'),
  ('1', 'enterprisewater:enterpriseWater:edit'),
  ('1', 'enterprisewater:enterpriseWater:export'),
  ('1', 'enterprisewater:enterpriseWater:import'),
  ('1', 'enterprisewater:enterpriseWater:list'),
  ('1', 'enterprisewater:enterpriseWater:view'),
  ('1', 'parkmanagement:parkManagement:add'),
  ('1', 'parkmanagement:parkManagement:del'),
  ('1', 'parkmanagement:parkManagement:edit'),
  ('1', 'parkmanagement:parkManagement:export'),
  ('1', 'parkmanagement:parkManagement:import'),
  ('1', 'parkmanagement:parkManagement:list'),
  ('1', 'parkmanagement:parkManagement:view'),
  ('1', 'qyuser:qyUser:add'),
  ('1', 'qyuser:qyUser:del'),
  ('1', 'qyuser:qyUser:edit'),
  ('1', 'qyuser:qyUser:export'),
  ('1', 'qyuser:qyUser:import'),
  ('1', 'qyuser:qyUser:list'),
  ('1', 'qyuser:qyUser:view'),
  ('1', 'saleinventory:saleInventory:add'),
  ('1', 'saleinventory:saleInventory:del'),
  ('1', 'saleinventory:saleInventory:edit'),
  ('1', 'saleinventory:saleInventory:export'),
  ('1', 'saleinventory:saleInventory:import'),
  ('1', 'saleinventory:saleInventory:ko'),
  ('1', 'saleinventory:saleInventory:list'),
  ('1', 'saleinventory:saleInventory:view');

-- 按角色收窄的列表页面
INSERT IGNORE INTO sys_role_permission (role_id, permission) VALUES
  ('38a14f1f42ed424eab4cb5d489596b0d', 'enterpriseinfo:enterpriseInfo:list'),
  ('38a14f1f42ed424eab4cb5d489596b0d', 'enterpriseinfo:enterpriseInfo:export'),
  ('38a14f1f42ed424eab4cb5d489596b0d', 'saleinventory:saleInventory:list'),
  ('6931d8e6e4974f898010bb22fbccaa14', 'buildinginfo:buildingManagement:list'),
  ('6931d8e6e4974f898010bb22fbccaa14', 'enterpriseinfo:enterpriseInfo:list'),
  ('6931d8e6e4974f898010bb22fbccaa14', 'enterpriseinfo:enterpriseInfo:export'),
  ('1861216543360913410', 'parkmanagement:parkManagement:list');

-- 字典类型
INSERT IGNORE INTO sys_dict_type (id, type, description) VALUES
  ('yes_no', 'yes_no', '是否'),
  ('s_lb', 's_lb', '销售及入库类别'),
  ('sex', 'sex', '性别'),
  ('user_lb', 'user_lb', '人员类型'),
  ('user_edu', 'user_edu', '学历'),
  ('region_management', 'region_management', '街道'),
  ('1852233185762918402', 'industry', '行业分类');

-- 字典值
INSERT IGNORE INTO sys_dict_value (id, dict_type_id, value, label, del_flag) VALUES
  ('yes_no_1', 'yes_no', '1', '是', 0),
  ('yes_no_0', 'yes_no', '0', '否', 0),
  ('s_lb_1', 's_lb', '1', '销售', 0),
  ('s_lb_2', 's_lb', '2', '入库税收', 0);
