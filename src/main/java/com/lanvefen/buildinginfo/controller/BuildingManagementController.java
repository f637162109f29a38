/*
 * REST endpoints for building records: paged listing, lookup by id, create or edit, bulk delete,
 * and Excel export, import and template download. Listing and export share one rule: users holding
 * one specific role id see only the building that findQyidByOfficeid returns for their office.
 * Listed rows are filled in with their park name and a count of related enterprise rows. Saving a
 * new building writes an office row, a login user, the building row and a middle-table link, in
 * that order, because each later step needs an id from an earlier one. Editing renames the linked
 * office and can rewrite the linked user.
 */
package com.lanvefen.buildinginfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.google.common.collect.Lists;
import com.lanvefen.aop.logging.annotation.ApiLog;
import com.lanvefen.buildinginfo.domain.BuildingManagement;
import com.lanvefen.buildinginfo.service.BuildingManagementService;
import com.lanvefen.buildinginfo.service.dto.BuildingManagementDTO;
import com.lanvefen.buildinginfo.service.mapstruct.BuildingManagementWrapper;
import com.lanvefen.core.excel.EasyExcelUtils;
import com.lanvefen.core.excel.ExcelOptions;
import com.lanvefen.core.query.QueryWrapperGenerator;
import com.lanvefen.enterpriseinfo.domain.EnterpriseInfo;
import com.lanvefen.enterpriseinfo.service.EnterpriseInfoService;
import com.lanvefen.parkmanagement.domain.ParkManagement;
import com.lanvefen.parkmanagement.service.ParkManagementService;
import com.lanvefen.security.util.SecurityUtils;
import com.lanvefen.sys.domain.Office;
import com.lanvefen.sys.service.OfficeService;
import com.lanvefen.sys.service.UserService;
import com.lanvefen.sys.service.dto.OfficeDTO;
import com.lanvefen.sys.service.dto.RoleDTO;
import com.lanvefen.sys.service.dto.UserDTO;
import com.lanvefen.sys.utils.UserUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 楼宇信息
 */
@Api(tags = "楼宇信息")
@RestController
@RequestMapping("/buildinginfo/buildingManagement")
public class BuildingManagementController{

    @Autowired
    private BuildingManagementService buildingManagementService;
    @Autowired
    private BuildingManagementWrapper buildingManagementWrapper;
    @Autowired
    private UserService userService;

    /**
     * Used only by save, for the office rows and the office-to-building middle table.
     */
    @Autowired
    private OfficeService officeService;
    /**
     * Used to fill in park names in the listings and, in save, to find the park whose name picks
     * the parent office.
     */
    @Autowired
    private ParkManagementService parkManagementService;

    /**
     * Used only to count enterprise rows for each listed building.
     */
    @Autowired
    private EnterpriseInfoService enterpriseInfoService;


    /**
     * 楼宇信息列表页面
     */
    @ApiLog("查询楼宇信息列表数据")
    @ApiOperation(value = "查询楼宇信息列表数据")
    @PreAuthorize("hasAuthority('buildinginfo:buildingManagement:list')")
    @GetMapping("list")
    public ResponseEntity<IPage<BuildingManagement>> list(BuildingManagementDTO buildingManagementDTO, Page<BuildingManagement> page) throws Exception{
        // Starts from the conditions built out of the DTO; the role and reserve5 conditions below
        // are added to them.
        QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(buildingManagementDTO, BuildingManagementDTO.class);
        UserDTO userDTO = UserUtils.getCurrentUserDTO();
        String roleids = userDTO.getRoleIds();
        // roleIds is a comma-separated string, so splitting it gives the exact ids to test with
        // contains; for example "r1,r2" gives ["r1","r2"].
        String[] split = roleids.split(",");
        List<String> roleId = Arrays.asList(split);
        if(roleId.contains("6931d8e6e4974f898010bb22fbccaa14")){
            OfficeDTO officeDTO1 = userDTO.getOfficeDTO();
            String officeId = officeDTO1.getId();
            String qyid = buildingManagementService.findQyidByOfficeid(officeId);
            // Restricts the page to the one building id tied to the user's office, on top of any
            // DTO conditions.
            queryWrapper.eq("id",qyid);
        }
        if(StringUtils.isNotBlank(buildingManagementDTO.getReserve5())){
            // reserve5 from the request is matched against the park_management column.
            queryWrapper.eq("park_management",buildingManagementDTO.getReserve5());
        }
        IPage<BuildingManagement> result = buildingManagementService.page(page, queryWrapper);
        List<BuildingManagement> records = result.getRecords();
        // Runs two extra queries for each record on the page, a park lookup and an enterprise
        // count, so a page of 10 rows costs 20 more queries.
        for(int i=0;i<records.size();i++){
            String parkManagementId = records.get(i).getParkManagementId();
            ParkManagement byId = parkManagementService.getById(parkManagementId);

            String id = records.get(i).getId();
            QueryWrapper<EnterpriseInfo> queryWrapper1 = new QueryWrapper<>();
            queryWrapper1.eq("des6","1").eq("des1",id)
                   .eq("del_flag","0");//查询企业参与入驻"是"
            // Counts rows whose des1 holds this building's id, with des6 "1" and del_flag "0".
            int count = enterpriseInfoService.count(queryWrapper1);

            // A missing park leaves parkName null instead of failing; the count is stored as text
            // in reserve3, for example "3".
            records.get(i).setParkName(byId == null ? null : byId.getParkName());
            records.get(i).setReserve3(String.valueOf(count));
        }
        return ResponseEntity.ok(result);
    }

    /**
     * 楼宇信息列表页面
     */
    @ApiLog("查询楼宇信息列表数据")
    @ApiOperation(value = "查询楼宇信息列表数据")
    @GetMapping("list1")
    public ResponseEntity<IPage<BuildingManagement>> list1(BuildingManagementDTO buildingManagementDTO, Page<BuildingManagement> page) throws Exception{
        // Fills rows in the same way as list, but adds neither the role restriction nor the
        // explicit reserve5 condition, so only the DTO-derived conditions filter the page.
        QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(buildingManagementDTO, BuildingManagementDTO.class);
        IPage<BuildingManagement> result = buildingManagementService.page(page, queryWrapper);
        List<BuildingManagement> records = result.getRecords();
        for(int i=0;i<records.size();i++){
            String parkManagementId = records.get(i).getParkManagementId();
            ParkManagement byId = parkManagementService.getById(parkManagementId);

            String id = records.get(i).getId();
            QueryWrapper<EnterpriseInfo> queryWrapper1 = new QueryWrapper<>();
            queryWrapper1.eq("des6","1").eq("des1",id)
                    .eq("del_flag","0");//查询企业参与入驻"是"
            int count = enterpriseInfoService.count(queryWrapper1);

            records.get(i).setParkName(byId == null ? null : byId.getParkName());
            records.get(i).setReserve3(String.valueOf(count));
        }
        return ResponseEntity.ok(result);
    }

    /**
     * 根据Id获取楼宇信息数据
     */
    @ApiLog("根据Id获取楼宇信息数据")
    @ApiOperation(value = "根据Id获取楼宇信息数据")
    @PreAuthorize("hasAnyAuthority('buildinginfo:buildingManagement:view','buildinginfo:buildingManagement:add','buildinginfo:buildingManagement:edit')")
    @GetMapping("queryById")
    public ResponseEntity<BuildingManagementDTO> queryById(String id){
        // Returns whatever DTO the service finds for the id, with no role restriction applied
        // here.
        return ResponseEntity.ok(buildingManagementService.findById(id));
    }

    /**
     * 保存楼宇信息
     */
    @ApiLog("保存楼宇信息")
    @ApiOperation(value = "保存楼宇信息")
    @PreAuthorize("hasAnyAuthority('buildinginfo:buildingManagement:add','buildinginfo:buildingManagement:edit')")
    @PostMapping("save")
    public ResponseEntity<String> save(@Valid @RequestBody BuildingManagementDTO buildingManagementDTO){
        // Both ids are generated before branching, as 32-character UUIDs with the dashes removed,
        // and are used only when creating a new building.
        String  officeid = UUID.randomUUID().toString().replace("-","");//机构id
        String  buildid = UUID.randomUUID().toString().replace("-","");//楼宇id
        String oldLoginname = "";//旧用户登录名
        if(buildingManagementDTO.getId()!=null&&!buildingManagementDTO.getId().equals("")){
            // The stored reserve2 must be read before saveOrUpdate below overwrites it, because it
            // is the only way to find the user created for this building.
            oldLoginname = buildingManagementService.getById(buildingManagementDTO.getId()).getReserve2();
        }
        // An id that is non-null and non-empty means edit; anything else creates a new building.
        if (null != buildingManagementDTO.getId() && !buildingManagementDTO.getId().isEmpty())
        {
            String reserve2 = buildingManagementDTO.getReserve2();//新楼宇信息用户登录名称
            QueryWrapper<Office> queryWrapper1 = new QueryWrapper<>();
            // Finds the office linked to this building id in the middle table with type "2"; a
            // missing office skips the rename.
            queryWrapper1.eq("id",officeService.getOfficeIdFromMiddleTable(buildingManagementDTO.getId(),"2")).eq("del_flag","0");
            Office one = officeService.getOne(queryWrapper1);
            if(null != one){
                one.setName(buildingManagementDTO.getBuildingName());
                officeService.saveOrUpdate(one);
            }
            UserDTO olduserDTO = userService.getUserByLoginName(oldLoginname);
            // The user is rewritten only when reserve2 has changed and a user with the old login
            // name exists; login name, name, mobile and password are all derived from the new
            // reserve2.
            if(!oldLoginname.equals(reserve2) && null != olduserDTO){
                olduserDTO.setLoginName(buildingManagementDTO.getReserve2());
                olduserDTO.setName(buildingManagementDTO.getReserve2());
                olduserDTO.setPassword(SecurityUtils.encryptPassword(buildingManagementDTO.getReserve2()));
                olduserDTO.setMobile(buildingManagementDTO.getReserve2());
                userService.saveOrUpdate(olduserDTO);
            }
            buildingManagementService.saveOrUpdate(buildingManagementWrapper.toEntity(buildingManagementDTO));
        }else{
            // New buildings always get these fixed place values, whatever the request sent.
            buildingManagementDTO.setPlace("320900/320903/320903004");
            buildingManagementDTO.setPlaceSelectType3("320900");
            buildingManagementDTO.setPlaceSelectType4("320903");
            buildingManagementDTO.setPlaceSelectType5("320903004");
            QueryWrapper<Office> queryWrapper1 = new QueryWrapper<>();
            queryWrapper1.eq("name",buildingManagementDTO.getBuildingName()).eq("type","2").eq("grade","3").eq("del_flag","0");
            // A live grade-3 office with the same name means the building already exists; with a
            // single argument, MyBatis-Plus getOne throws if several rows match.
            Office one = officeService.getOne(queryWrapper1);//插入之前数据库楼宇信息
            String id = buildingManagementDTO.getParkManagement().getId();
            // The park is looked up before the duplicate check, so the request needs
            // parkManagement with an id even when it is later rejected as a duplicate.
            ParkManagement byId = parkManagementService.getById(id);
            String parkName = byId.getParkName();//园区名称
            QueryWrapper<Office> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("name",parkName).eq("type","2").eq("grade","2").eq("del_flag","0");
            // The park's grade-2 office, found by park name, becomes the parent of the new
            // building office.
            Office one1 = officeService.getOne(queryWrapper);
            if(null != one){
                return ResponseEntity.badRequest().body("已存在！");
            }else{
                //增加机构
                UserDTO cuserDTO = UserUtils.getCurrentUserDTO();
                // The office is written under the generated officeid, with one1 as parent and a
                // parent path made of "0", the fixed company id and one1's id, each ending in a
                // comma.
                officeService.insertOffice(officeid,"2","3","1",buildingManagementDTO.getBuildingName(),one1.getId(),"0,1852255263109984258,"+one1.getId()+",",cuserDTO.getId());
                //增加用户
                UserDTO userDTO = new UserDTO();
                userDTO.setLoginName(buildingManagementDTO.getReserve2());//用户登录名 楼宇联系人电话
                userDTO.setPassword(SecurityUtils.encryptPassword(buildingManagementDTO.getReserve2()));//用户登录密码 楼宇联系人电话
                userDTO.setMobile(buildingManagementDTO.getReserve2());//手机号 楼宇联系人
                userDTO.setName(buildingManagementDTO.getReserve2());//姓名 楼宇联系人
                userDTO.setLoginFlag("1");//可登录
                OfficeDTO companyDTO = new OfficeDTO();//所属公司

                // The user is attached to the same fixed company id used in the office parent path
                // above.
                companyDTO.setId("1852255263109984258");
                companyDTO.setType("1");
                userDTO.setCompanyDTO(companyDTO);
                OfficeDTO officeDTO = new OfficeDTO();
                officeDTO.setType("2");//机构类型1：公司；2：部门
                officeDTO.setGrade("3");//机构等级 1：一级；2：二级；3：三级；4：四级
                QueryWrapper<Office> queryWrapper2 = new QueryWrapper<>();
                queryWrapper2.eq("id",officeid).eq("del_flag","0");
                // Reads back the office just inserted; if it cannot be found, the method returns
                // before the user, building and link are written, though the office row stays.
                List<Office> list = officeService.list(queryWrapper2);
                if(null != list && list.size()>0){
                    officeDTO.setId(list.get(0).getId());
                    userDTO.setOfficeDTO(officeDTO);
                    List<RoleDTO> roleDTOList = Lists.newArrayList();
                    RoleDTO roleDTO = new RoleDTO();
                    // The new user gets the same role id that list and export use to restrict what
                    // a user sees.
                    roleDTO.setId("6931d8e6e4974f898010bb22fbccaa14");
                    roleDTOList.add(roleDTO);
                    userDTO.setRoleDTOList(roleDTOList);
                    userService.saveOrUpdate(userDTO);
                    //增加楼宇信息
                    BuildingManagement p = buildingManagementWrapper.toEntity(buildingManagementDTO);
                    // The pre-generated buildid is used so the middle-table link below can refer
                    // to it.
                    p.setId(buildid);
                    UserDTO userDTO2 = UserUtils.getCurrentUserDTO();
                    p.setCreateBy(userDTO2.getId());
                    p.setCreateDate(new Date());
                    p.setUpdateBy(userDTO2.getId());
                    p.setUpdateDate(new Date());
                    p.setDelFlag(0);
                    buildingManagementService.insertBuildingManagement(p);
                    //中间表
                    officeService.saveOfficeMiddleTable(officeid,buildid,"","2");
                }else {
                    return ResponseEntity.badRequest().body("无该楼宇信息！");
                }


            }
        }
        return ResponseEntity.ok("保存楼宇信息成功");
    }

    /**
     * 删除楼宇信息
     */
    @ApiLog("删除楼宇信息")
    @ApiOperation(value = "删除楼宇信息")
    @PreAuthorize("hasAuthority('buildinginfo:buildingManagement:del')")
    @DeleteMapping("delete")
    public ResponseEntity<String> delete(String ids){
        // Ids come as one comma-separated string, for example "a,b" gives two ids, and all are
        // removed in one service call.
        String[] idArray = ids.split(",");
        buildingManagementService.removeByIds(Lists.newArrayList(idArray));
        return ResponseEntity.ok("删除楼宇信息成功");
    }

    //楼宇信息导出操作

    @ApiLog("导出楼宇信息数据")
    @PreAuthorize("hasAnyAuthority('buildinginfo:buildingManagement:export')")
    @GetMapping("export")
    public void exportFile(BuildingManagementDTO buildingManagementDTO, Page<BuildingManagementDTO> page, ExcelOptions options, HttpServletResponse response)throws Exception{
        String fileName = options.getFilename();

        // These conditions go to findPage, which takes the "a." column prefix used below, unlike
        // the bare names used in list.
        QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(buildingManagementDTO, BuildingManagementDTO.class);

        // Mode "current" keeps the page as requested, "selected" limits rows to the chosen ids,
        // and any other mode exports every matching row.
        if(!"current".equals(options.getMode())){//非导出当前页数据
            if("selected".equals(options.getMode())){//导出选中数据
                queryWrapper.in("a.id",options.getSelectIds());
            }else{ //导出查询到的所有数据
                //修改分页对象参数
                page.setSize(-1);
                page.setCurrent(0);
            }
        }
        UserDTO userDTO = UserUtils.getCurrentUserDTO();
        List<String> roleId = Arrays.asList(userDTO.getRoleIds().split(","));
        // The same role restriction as list, so these users can export only their own building.
        if(roleId.contains("6931d8e6e4974f898010bb22fbccaa14")){
            String qyid = buildingManagementService.findQyidByOfficeid(userDTO.getOfficeDTO().getId());
            queryWrapper.eq("a.id",qyid);
        }

        List<BuildingManagementDTO> result = buildingManagementService.findPage(page, queryWrapper).getRecords();


        // Writes the rows to the response using the requested sheet name, file name and field
        // list.
        EasyExcelUtils.newInstance(buildingManagementService, buildingManagementWrapper).exportExcel(result, options.getSheetName(), BuildingManagementDTO.class, fileName, options.getExportFields(), response);
    }

    //楼宇信息导入操作

    @PreAuthorize("hasAnyAuthority('buildinginfo:buildingManagement:import')")
    @PostMapping("import")
    public ResponseEntity importFile(MultipartFile file)throws IOException {
        // Parsing and saving are left to EasyExcelUtils; its result string is returned as the
        // response body.
        String result = EasyExcelUtils.newInstance(buildingManagementService, buildingManagementWrapper).importExcel(file,BuildingManagementDTO.class);

        return ResponseEntity.ok(result);
    }


    //楼宇信息下载导入模板

    @PreAuthorize("hasAnyAuthority('buildinginfo:buildingManagement:import')")
    @GetMapping("import/template")
    public void importFileTemplate(HttpServletResponse response)throws IOException {
        String fileName = "楼宇信息数据导入模板.xlsx";
        List<BuildingManagementDTO> list = Lists.newArrayList();
        // Exporting an empty list with no field list produces a workbook that has only the header
        // row for each DTO column.
        EasyExcelUtils.newInstance(buildingManagementService, buildingManagementWrapper).exportExcel(list, "楼宇信息数据", BuildingManagementDTO.class, fileName, null,response);

    }
}
