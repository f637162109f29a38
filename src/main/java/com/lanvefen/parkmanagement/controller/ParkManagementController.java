/*
 * Serves REST endpoints for park records: paged listing, lookup by id, create or update, delete,
 * and Excel export, import and template download. Reads use a query wrapper built from the request
 * DTO. For users holding one fixed role id, the authorized list and the export also filter on the
 * park id that buildingManagementService resolves from the user's office. Creating a park also
 * inserts an organization record and links the two in a middle table, while updating renames the
 * linked organization and saves the park. parkManagementWrapper converts between ParkManagement
 * and ParkManagementDTO and is also handed to the Excel helper.
 */
package com.lanvefen.parkmanagement.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.google.common.collect.Lists;
import com.lanvefen.aop.logging.annotation.ApiLog;
import com.lanvefen.buildinginfo.service.BuildingManagementService;
import com.lanvefen.core.excel.EasyExcelUtils;
import com.lanvefen.core.excel.ExcelOptions;
import com.lanvefen.core.query.QueryWrapperGenerator;
import com.lanvefen.parkmanagement.domain.ParkManagement;
import com.lanvefen.parkmanagement.service.ParkManagementService;
import com.lanvefen.parkmanagement.service.dto.ParkManagementDTO;
import com.lanvefen.parkmanagement.service.mapstruct.ParkManagementWrapper;
import com.lanvefen.sys.domain.Office;
import com.lanvefen.sys.domain.User;
import com.lanvefen.sys.service.OfficeService;
import com.lanvefen.sys.service.UserService;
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
* 园区信息管理Controller
*/
@Api(tags = "园区信息管理")
@RestController
@RequestMapping("/parkmanagement/parkManagement")
public class ParkManagementController{

    @Autowired
    private ParkManagementService parkManagementService;
    /**
     * Used in this class only to turn the current user's office id into the one park id that the
     * restricted role may see.
     */
    @Autowired
    private BuildingManagementService buildingManagementService;
    @Autowired
    private ParkManagementWrapper parkManagementWrapper;
    @Autowired
    private UserService userService;
    /**
     * Creates, looks up and renames the organization tied to each park, and maintains the
     * park-to-organization middle table.
     */
    @Autowired
    private OfficeService officeService;

    /**
     * 查询园区信息管理列表数据
     */
    @ApiLog("查询园区信息管理列表数据")
    @ApiOperation(value = "查询园区信息管理列表数据")
    @PreAuthorize("hasAuthority('parkmanagement:parkManagement:list')")
    @GetMapping(value = "list")
    public ResponseEntity<IPage<ParkManagement>> list(ParkManagementDTO parkManagementDTO, Page<ParkManagement> page) throws Exception {
        // Request parameters bound to the DTO become query conditions, and the page argument
        // carries the requested current page and size.
        QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition( parkManagementDTO, ParkManagementDTO.class);
        UserDTO userDTO = UserUtils.getCurrentUserDTO();
        // Expects the current user to have a non-null, comma-separated role id string. For "a,b"
        // the split gives ["a","b"], and contains matches whole ids only, so an id that merely
        // shares a prefix does not match.
        String[] roleIds = userDTO.getRoleIds().split(",");
        if (Arrays.asList(roleIds).contains("1861216543360913410")){
            String officeId = userDTO.getOfficeDTO().getId();
            String qyid = buildingManagementService.findQyidByOfficeid(officeId);
            // Adds an equality on the park id on top of the request conditions, so a user with
            // that role sees at most the park found for their office.
            queryWrapper.eq("id",qyid);
        }
        IPage<ParkManagement> result = parkManagementService.page(page,queryWrapper);
        return ResponseEntity.ok(result);
    }
    /**
     * 查询园区信息管理列表数据
     */
    @ApiLog("查询园区信息管理列表数据")
    @ApiOperation(value = "查询园区信息管理列表数据")
    @GetMapping(value = "list1")
    public ResponseEntity<IPage<ParkManagement>> list1(ParkManagementDTO parkManagementDTO, Page<ParkManagement> page) throws Exception {
        // Runs the same query as list, but this method has no authority annotation and no role
        // filter, so results depend only on the request conditions.
        QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition( parkManagementDTO, ParkManagementDTO.class);

        IPage<ParkManagement> result = parkManagementService.page(page,queryWrapper);
        return ResponseEntity.ok(result);
    }

    /**
     * 根据Id获取园区信息管理数据
     */
    @ApiLog("根据Id获取园区信息管理数据")
    @ApiOperation(value = "根据Id获取园区信息管理数据")
    @PreAuthorize("hasAnyAuthority('parkmanagement:parkManagement:view','parkmanagement:parkManagement:add','parkmanagement:parkManagement:edit')")
    @GetMapping(value = "queryById")
    public ResponseEntity<ParkManagementDTO> queryById(String id) {
        return ResponseEntity.ok(parkManagementWrapper.toDTO(parkManagementService.getById(id)));
    }

    /**
     * 保存园区信息管理
     */
    @ApiLog("保存园区信息管理")
    @ApiOperation(value = "保存园区信息管理")
    @PreAuthorize("hasAnyAuthority('parkmanagement:parkManagement:add','parkmanagement:parkManagement:edit')")
    @PostMapping(value = "save")
    public ResponseEntity<String> save(@Valid @RequestBody ParkManagementDTO parkManagementDTO) {
        // Both ids are random UUIDs with the hyphens removed, giving 32 characters each. Only the
        // create branch uses them: officeid for the new organization and buildid for the park, so
        // the middle-table link can be written with both ids known.
        String officeid = UUID.randomUUID().toString().replace("-","");
        String buildid = UUID.randomUUID().toString().replace("-","");
        String oldLoginname = "";
        if (parkManagementDTO.getId() != null && !parkManagementDTO.getId().equals("")){
            oldLoginname = parkManagementService.getById(parkManagementDTO.getId()).getPropertyPhone();
        }
        // A missing or empty id selects the create path; any other id is treated as an update of
        // an existing park.
        if (null == parkManagementDTO.getId()||parkManagementDTO.getId().isEmpty()){
            QueryWrapper<User> userQueryWrapper = new QueryWrapper<>();
            // The property phone must not equal the name of any non-deleted user; a match stops
            // the request with 400 before anything is written.
            userQueryWrapper.eq("name",parkManagementDTO.getPropertyPhone()).eq("del_flag", "0");
            User userone = userService.getOne(userQueryWrapper);
            if (null != userone){
                return ResponseEntity.badRequest().body("该电话已存在！");
            }
            // New parks get a fixed place. The place path is the three select values joined by
            // slashes, so these four setters have to change together.
            parkManagementDTO.setPlace("320900/320903/320903004");
            parkManagementDTO.setPlaceSelectType3("320900");
            parkManagementDTO.setPlaceSelectType4("320903");
            parkManagementDTO.setPlaceSelectType5("320903004");
            QueryWrapper<Office> queryWrapper = new QueryWrapper<>();
            // A non-deleted organization of type "2" with the same name as the park also blocks
            // creation. getOne with false returns the first match instead of raising an error when
            // several rows match.
            queryWrapper.eq("name",parkManagementDTO.getParkName()).eq("type","2").eq("del_flag","0");
            Office one = officeService.getOne(queryWrapper, false);
            if (null != one){
                return ResponseEntity.badRequest().body("已存在！");
            }
            //创建机构
            UserDTO cuserDTO = UserUtils.getCurrentUserDTO();
            // The organization row is inserted before the park, with a fixed parent id, a parent
            // path built from that same id, and the current user as creator.
            officeService.insertOffice(officeid,"2","2","1",parkManagementDTO.getParkName(),"1852255263109984258","0,1852255263109984258,",cuserDTO.getId());
            ParkManagement p = parkManagementWrapper.toEntity(parkManagementDTO);
            // The entity id is replaced with buildid so that it matches the id linked in the
            // middle table below. The audit fields and delFlag 0 are set here rather than taken
            // from the request.
            p.setId(buildid);
            UserDTO userDTO = UserUtils.getCurrentUserDTO();
            p.setCreateBy(userDTO.getId());
            p.setCreateDate(new Date());
            p.setUpdateBy(userDTO.getId());
            p.setUpdateDate(new Date());
            p.setDelFlag(0);
            parkManagementService.insertParkManagement(p);
            // Links officeid and buildid with type "1", the same type the update branch uses to
            // find the organization again.
            officeService.saveOfficeMiddleTable(officeid,buildid,"","1");
        }else {
            QueryWrapper<Office> queryWrapper = new QueryWrapper<>();
            // Finds the organization linked to this park through the middle table. The
            // single-argument getOne in MyBatis-Plus raises an error if several rows match.
            queryWrapper.eq("id",officeService.getOfficeIdFromMiddleTable(parkManagementDTO.getId(),"1")).eq("del_flag","0");
            Office one = officeService.getOne(queryWrapper);
            // When a linked organization exists it is renamed to the park name; when none is found
            // the park is still saved.
            if (null != one){
                one.setName(parkManagementDTO.getParkName());
                officeService.saveOrUpdate(one);
            }
            // Unlike the create path, an update keeps the audit fields from the request and skips
            // the phone and name uniqueness checks.
            parkManagementService.saveOrUpdate(parkManagementWrapper.toEntity(parkManagementDTO));
        }
        return ResponseEntity.ok("保存园区信息管理成功");
    }

    /**
     * 删除园区信息管理
     */
    @ApiLog("删除园区信息管理")
    @ApiOperation(value = "删除园区信息管理")
    @PreAuthorize("hasAuthority('parkmanagement:parkManagement:del')")
    @DeleteMapping(value = "delete")
    public ResponseEntity<String> delete(String ids) {
        // ids is a comma-separated string, so "a,b" removes two rows. A null ids parameter fails
        // at split.
        String[] idArray = ids.split(",");
        parkManagementService.removeByIds(Lists.newArrayList(idArray));
        return ResponseEntity.ok("删除园区信息管理成功");
    }

    /**
    * 导出园区信息管理数据
    * @param parkManagementDTO
    * @param page
    * @param response
    */
    @ApiLog("导出园区信息管理数据")
    @PreAuthorize("hasAnyAuthority('parkmanagement:parkManagement:export')")
    @GetMapping("export")
    public void exportFile(ParkManagementDTO parkManagementDTO, Page<ParkManagement> page, ExcelOptions options, HttpServletResponse response) throws Exception {
            String fileName = options.getFilename();
            QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition( parkManagementDTO, ParkManagementDTO.class);
            // Mode "current" keeps the requested page. "selected" adds the chosen ids as a
            // condition while paging still applies. Any other mode sets size -1, which in
            // MyBatis-Plus turns off the row limit, so every matching row is exported.
            if(!"current".equals(options.getMode())){
                if("selected".equals(options.getMode())){
                    queryWrapper.in("id", options.getSelectIds());
                }else{
                    page.setSize(-1);
                    page.setCurrent(0);
                }
            }
            UserDTO userDTO = UserUtils.getCurrentUserDTO();
            String[] roleIds = userDTO.getRoleIds().split(",");
            // Applies the same role restriction as list after the mode conditions, so a restricted
            // user exports at most their own park.
            if (Arrays.asList(roleIds).contains("1861216543360913410")){
                String officeId = userDTO.getOfficeDTO().getId();
                String qyid = buildingManagementService.findQyidByOfficeid(officeId);
                queryWrapper.eq("id",qyid);
            }
            List<ParkManagement> result = parkManagementService.page(page,queryWrapper).getRecords();
            // Only the fields named in options.getExportFields are requested, written under the
            // sheet name and file name taken from the options.
            EasyExcelUtils.newInstance(parkManagementService, parkManagementWrapper).exportExcel(result, options.getSheetName(),  ParkManagementDTO.class,fileName,options.getExportFields(),response);
        }

    /**
    * 导入园区信息管理数据
    * @param file
    */
    @PreAuthorize("hasAnyAuthority('parkmanagement:parkManagement:import')")
    @PostMapping("import")
    public ResponseEntity importFile(MultipartFile file) throws IOException {
        // Reads the uploaded workbook as ParkManagementDTO rows through the helper, which receives
        // the service and the wrapper, and returns the helper's result text as the response body.
        String result = EasyExcelUtils.newInstance(parkManagementService, parkManagementWrapper).importExcel(file, ParkManagementDTO.class);
        return ResponseEntity.ok(result);
    }

    /**
    * 下载导入园区信息管理数据模板
    * @param response
    */
    @PreAuthorize("hasAnyAuthority('parkmanagement:parkManagement:import')")
    @GetMapping("import/template")
    public void importFileTemplate(HttpServletResponse response) throws IOException {
        String fileName =  "园区信息管理数据导入模板.xlsx";
        List<ParkManagementDTO> list = Lists.newArrayList();
        // Passes an empty row list and null export fields under a fixed file name, so the download
        // carries no records.
        EasyExcelUtils.newInstance(parkManagementService, parkManagementWrapper).exportExcel(list, "园区信息管理数据",ParkManagementDTO.class,fileName ,null,response);
    }
}
