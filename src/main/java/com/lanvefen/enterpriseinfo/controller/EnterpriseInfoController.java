/*
 * Exposes REST endpoints for listing, fetching, saving, deleting, exporting, importing and
 * approving enterprise records, each guarded by a Spring Security authority check. Listing and
 * export both narrow the query by the caller's roles: an enterprise-role user sees only their own
 * enterprise, and a building-role user sees only enterprises whose des1 matches their building.
 * Only after that is the wrapper handed to the service's paging query. Saving splits into two
 * paths: an update also rewrites the linked login account, while a create also inserts an office
 * node, an office link row and a new user account holding the enterprise role. Excel import and
 * export both go through EasyExcelUtils, built from the same service and mapper.
 */
package com.lanvefen.enterpriseinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.google.common.collect.Lists;
import com.lanvefen.aop.logging.annotation.ApiLog;
import com.lanvefen.buildinginfo.service.BuildingManagementService;
import com.lanvefen.core.domain.BaseEntity;
import com.lanvefen.core.excel.EasyExcelUtils;
import com.lanvefen.core.excel.ExcelOptions;
import com.lanvefen.core.query.QueryWrapperGenerator;
import com.lanvefen.enterpriseinfo.domain.EnterpriseInfo;
import com.lanvefen.enterpriseinfo.service.EnterpriseInfoService;
import com.lanvefen.enterpriseinfo.service.dto.EnterpriseInfoDTO;
import com.lanvefen.enterpriseinfo.service.mapstruct.EnterpriseInfoWrapper;
import com.lanvefen.security.util.SecurityUtils;
import com.lanvefen.sys.domain.DictValue;
import com.lanvefen.sys.domain.Office;
import com.lanvefen.sys.service.DictValueService;
import com.lanvefen.sys.service.OfficeService;
import com.lanvefen.sys.service.UserService;
import com.lanvefen.sys.service.dto.DictValueDTO;
import com.lanvefen.sys.service.dto.OfficeDTO;
import com.lanvefen.sys.service.dto.RoleDTO;
import com.lanvefen.sys.service.dto.UserDTO;
import com.lanvefen.sys.service.mapstruct.DictValueWrapper;
import com.lanvefen.sys.utils.UserUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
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
 * 企业基本信息Controller
 *
 */
@Api(tags="企业基本信息")
@RestController
@RequestMapping("/enterpriseinfo/enterpriseInfo")
public class EnterpriseInfoController{

    /**
     * Supplies paging, id lookups, the office-to-enterprise and office-to-building resolution, and
     * the generic save, update and remove operations used throughout.
     */
    @Autowired
    private EnterpriseInfoService enterpriseInfoService;

    /**
     * Converts between EnterpriseInfo entities and EnterpriseInfoDTOs, and is also handed to
     * EasyExcelUtils for import and export.
     */
    @Autowired
    private EnterpriseInfoWrapper enterpriseInfoWrapper;

    /**
     * Queried in list to load the dictionary entries whose labels replace stored industry codes.
     */
    @Autowired
    private DictValueService dictValueService;

    @Autowired
    private DictValueWrapper dictValueWrapper;

    /**
     * Used by save to find, update or create the login account tied to an enterprise's phone
     * number.
     */
    @Autowired
    private UserService userService;

    /**
     * Used only on the create path of save, to resolve the building's office and insert the
     * enterprise's office node and link row.
     */
    @Autowired
    private OfficeService officeService;

    @Autowired
    private BuildingManagementService buildingManagementService;

    /**
     * 查询企业基本信息列表数据
     *
     * @param enterpriseInfoDTO
     * @param page
     * @return
     */
    @ApiLog("查询企业基本信息列表数据")
    @ApiOperation(value = "查询企业基本信息列表数据")
    @PreAuthorize("hasAuthority('enterpriseinfo:enterpriseInfo:list')")
    @GetMapping("list")
    public ResponseEntity<IPage<EnterpriseInfoDTO>> list(EnterpriseInfoDTO enterpriseInfoDTO, Page<EnterpriseInfoDTO> page) throws Exception {
        // Builds the base filter from the DTO's populated fields; role-based conditions are
        // appended to it below.
        QueryWrapper<EnterpriseInfo> queryWrapper = QueryWrapperGenerator.buildQueryCondition(enterpriseInfoDTO, EnterpriseInfoDTO.class);
        UserDTO userDTO = UserUtils.getCurrentUserDTO();
        // getRoleIds holds a comma-separated list, so each role is matched exactly against the
        // split ids.
        String[] roleIds = userDTO.getRoleIds().split(",");
        // The enterprise check runs first, so a user holding both roles is limited to their own
        // enterprise rather than the whole building.
        if(Arrays.asList(roleIds).contains("38a14f1f42ed424eab4cb5d489596b0d")) {     //企业
            String officeid = userDTO.getOfficeDTO().getId();
            String qyid = enterpriseInfoService.findQyidByOfficeid(officeid);
            // Restricts results to the single enterprise linked to the caller's office, using the
            // alias-qualified id column.
            queryWrapper.eq("a.id", qyid);
        } else if(Arrays.asList(roleIds).contains("6931d8e6e4974f898010bb22fbccaa14")) {    //楼宇
            String officeid = userDTO.getOfficeDTO().getId();
            String lyid = enterpriseInfoService.findLyidByOfficeid(officeid);
            // Restricts results to enterprises whose des1 equals the building id linked to the
            // caller's office; users with neither role get no extra condition.
            queryWrapper.eq("des1", lyid);
        }
        // Loads all values of one dictionary type once per request, so codes are mapped to labels
        // in memory rather than with a query per record.
        List<DictValueDTO> person_type_list = dictValueService.lambdaQuery().eq(DictValue::getDictTypeId,"1852233185762918402").list().stream().map(dictValueWrapper::toDTO).collect(Collectors.toList());
        // The raw industry filter is passed alongside the wrapper, so the service applies it
        // itself.
        IPage<EnterpriseInfoDTO> result = this.enterpriseInfoService.findPage(page, queryWrapper, enterpriseInfoDTO.getIndustry());
        for(int i =0; i<result.getRecords().size(); i++) {
            if(StringUtils.isNotBlank(result.getRecords().get(i).getIndustry())) {
                // Industry holds comma-separated dictionary values; for example "3,7" splits into
                // ["3","7"], and the labels of matching entries are joined in dictionary order,
                // not input order.
                List<String> pt_array = Arrays.asList(result.getRecords().get(i).getIndustry().split(","));
                String pt_names = person_type_list.stream().filter(dictValueDTO -> pt_array.contains(dictValueDTO.getValue())).map(dictValueDTO -> dictValueDTO.getLabel()).collect(Collectors.joining(","));
                // When no code matches a dictionary entry, industryName keeps whatever value the
                // service returned.
                if(StringUtils.isNotBlank(pt_names)) {
                    result.getRecords().get(i).setIndustryName(pt_names);
                }
            }
        }
        return ResponseEntity.ok(result);
    }

    /**
     * 根据Id获取企业基本信息数据
     *
     * @param id
     * @return
     */
    @ApiLog("根据Id获取企业基本信息数据")
    @ApiOperation(value = "根据Id获取企业基本信息数据")
    @PreAuthorize("hasAnyAuthority('enterpriseinfo:enterpriseInfo:view','enterpriseinfo:enterpriseInfo:add','enterpriseinfo:enterpriseInfo:edit')")
    @GetMapping("queryById")
    public ResponseEntity<EnterpriseInfoDTO> queryById(String id) {
        // The id comes straight from the query string and the result of getById is converted as
        // is.
        return ResponseEntity.ok(this.enterpriseInfoWrapper.toDTO(this.enterpriseInfoService.getById(id)));
    }

    /**
     * 保存企业基本信息
     *
     * @param enterpriseInfoDTO
     * @return
     */
    @ApiLog("保存企业基本信息")
    @ApiOperation(value = "保存企业基本信息")
    @PreAuthorize("hasAnyAuthority('enterpriseinfo:enterpriseInfo:add','enterpriseinfo:enterpriseInfo:edit')")
    @PostMapping("save")
    public ResponseEntity<String> save(@Valid @RequestBody EnterpriseInfoDTO enterpriseInfoDTO) {
        // A missing or empty officeArea is stored as "0".
        if(enterpriseInfoDTO.getOfficeArea()==null || enterpriseInfoDTO.getOfficeArea().equals("")) {
            enterpriseInfoDTO.setOfficeArea("0");
        }
        // Both ids are generated before branching but are only used on the create path.
        String officeid = UUID.randomUUID().toString().replace("-","");
        String enterpriseid = UUID.randomUUID().toString().replace("-","");
        String oldLoginname = "";
        // For an update, the stored phone is read before saving, because it is the login name of
        // the linked user account.
        if(enterpriseInfoDTO.getId()!=null && !enterpriseInfoDTO.getId().equals("")) {
            EnterpriseInfo enterpriseInfo = this.enterpriseInfoService.getById(enterpriseInfoDTO.getId());
            oldLoginname = enterpriseInfo.getPhone();
        }
        if (enterpriseInfoDTO.getId() != null && !enterpriseInfoDTO.getId().equals("")) {
            // des6 becomes "1" when an entry time is given and is overridden to "2" when des5 is
            // non-empty, so des5 wins; if neither holds, des6 keeps the submitted value.
            if(enterpriseInfoDTO.getEntryTime()!=null) {
                enterpriseInfoDTO.setDes6("1");
            }
            if(enterpriseInfoDTO.getDes5()!=null && !enterpriseInfoDTO.getDes5().equals("")) {
                enterpriseInfoDTO.setDes6("2");
            }
            this.enterpriseInfoService.saveOrUpdate(this.enterpriseInfoWrapper.toEntity(enterpriseInfoDTO));
            //最终修改用户信息
            UserDTO olduserDTO = userService.getUserByLoginName(oldLoginname);
            // If no account has the old phone as its login name, only the enterprise record
            // changes.
            if(olduserDTO!=null) {
                olduserDTO.setLoginName(enterpriseInfoDTO.getPhone());
                // The password is reset only when the phone changed; for example, changing 111 to
                // 222 sets both the login name and the password source to 222.
                if(!enterpriseInfoDTO.getPhone().equals(oldLoginname)) {
                    olduserDTO.setPassword(SecurityUtils.encryptPassword(enterpriseInfoDTO.getPhone()));
                }
                olduserDTO.setMobile(enterpriseInfoDTO.getPhone());
                userService.saveOrUpdate(olduserDTO);
            }
        } else {
            // New records take the pre-generated enterpriseid so the office link row below can
            // refer to the same enterprise.
            enterpriseInfoDTO.setId(enterpriseid);
            if(enterpriseInfoDTO.getEntryTime()!=null) {
                enterpriseInfoDTO.setDes6("1");
            }
            if(enterpriseInfoDTO.getDes5()!=null && !enterpriseInfoDTO.getDes5().equals("")) {
                enterpriseInfoDTO.setDes6("2");
            }
            this.enterpriseInfoService.saveOrUpdate(this.enterpriseInfoWrapper.toEntity(enterpriseInfoDTO));
            //最终存部门表和管理员表
            String lyofficeid = officeService.getOfficeIdFromMiddleTable(enterpriseInfoDTO.getDes1(), "2");
            Office office = officeService.getById(lyofficeid);
            UserDTO cuserDTO = UserUtils.getCurrentUserDTO();
            officeService.insertOffice(officeid, "2", "4", "1", enterpriseInfoDTO.getName(), lyofficeid, office.getParentIds()+lyofficeid+",", cuserDTO.getId());
            // Links the new office to the new enterprise id in the middle table.
            officeService.saveOfficeMiddleTable(officeid, "", enterpriseid, "3");
            //添加管理员账号
            UserDTO userDTO = new UserDTO();
            // The new account's login name, mobile and initial password all derive from the
            // enterprise phone, and its display name is the enterprise name.
            userDTO.setLoginName(enterpriseInfoDTO.getPhone());
            userDTO.setPassword(SecurityUtils.encryptPassword(enterpriseInfoDTO.getPhone()));
            userDTO.setName(enterpriseInfoDTO.getName());
            userDTO.setMobile(enterpriseInfoDTO.getPhone());
            OfficeDTO of = new OfficeDTO();
            // The company is a fixed office id, while the department is the office created just
            // above.
            of.setId("1852255263109984258");
            userDTO.setCompanyDTO(of);
            OfficeDTO of2 = new OfficeDTO();
            of2.setId(officeid);
            userDTO.setOfficeDTO(of2);
            userDTO.setNo("001");
            //添加企业管理员角色
            RoleDTO ro = new RoleDTO();
            // Grants the same role id that list and export check, so the new user is later limited
            // to this enterprise's record.
            ro.setId("38a14f1f42ed424eab4cb5d489596b0d");
            List<RoleDTO> ros = new ArrayList<>();
            ros.add(ro);
            userDTO.setRoleDTOList(ros);
            userDTO.setLoginFlag("1");
            userService.saveOrUpdate(userDTO);
        }
        return ResponseEntity.ok("保存企业基本信息成功");
    }

    /**
     * 删除企业基本信息
     * @param ids
     * @return
     */
    @ApiLog("删除企业基本信息")
    @ApiOperation(value = "删除企业基本信息")
    @PreAuthorize("hasAuthority('enterpriseinfo:enterpriseInfo:del')")
    @DeleteMapping("delete")
    public ResponseEntity<String> delete(String ids) {
        // ids is a comma-separated list; a null ids throws on split before anything is removed.
        String[] idArray = ids.split(",");
        this.enterpriseInfoService.removeByIds(Lists.newArrayList(idArray));
        return ResponseEntity.ok("删除企业基本信息成功");
    }

    /**
     * 导出企业基本信息数据
     *
     * @param enterpriseInfoDTO
     * @param page
     * @param options
     * @param response
     * @throws Exception
     */
    @ApiLog("导出企业基本信息数据")
    @PreAuthorize("hasAnyAuthority('enterpriseinfo:enterpriseInfo:export')")
    @GetMapping("export")
    public void exportFile(EnterpriseInfoDTO enterpriseInfoDTO, Page<EnterpriseInfoDTO> page, ExcelOptions options, HttpServletResponse response) throws Exception {
        String fileName = options.getFilename();

        QueryWrapper<EnterpriseInfo> queryWrapper = QueryWrapperGenerator.buildQueryCondition(enterpriseInfoDTO, EnterpriseInfoDTO.class);
        // Mode "current" keeps the requested page. Mode "selected" adds an id filter over the
        // chosen rows. Any other mode sets size -1 and current 0 so that MyBatis-Plus returns all
        // matching rows unpaged.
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
        // Applies the same role-based narrowing as list, here against the unqualified id column.
        if(Arrays.asList(roleIds).contains("38a14f1f42ed424eab4cb5d489596b0d")) {     //企业
            String officeid = userDTO.getOfficeDTO().getId();
            String qyid = enterpriseInfoService.findQyidByOfficeid(officeid);
            queryWrapper.eq("id", qyid);
        } else if(Arrays.asList(roleIds).contains("6931d8e6e4974f898010bb22fbccaa14")) {    //楼宇
            String officeid = userDTO.getOfficeDTO().getId();
            String lyid = enterpriseInfoService.findLyidByOfficeid(officeid);
            queryWrapper.eq("des1", lyid);
        }

        List<EnterpriseInfoDTO> result = this.enterpriseInfoService.findPage(page, queryWrapper, enterpriseInfoDTO.getIndustry()).getRecords();
        // Writes only the requested export fields, using the sheet name and file name taken from
        // the options.
        EasyExcelUtils.newInstance(enterpriseInfoService, enterpriseInfoWrapper).exportExcel(result, options.getSheetName(), EnterpriseInfoDTO.class, fileName, options.getExportFields(), response);
    }

    @PreAuthorize("hasAnyAuthority('enterpriseinfo:enterpriseInfo:import')")
    @PostMapping("import")
    public ResponseEntity importFile(MultipartFile file) throws IOException {
        // The message string returned by the import utility becomes the response body.
        String result= EasyExcelUtils.newInstance(enterpriseInfoService, enterpriseInfoWrapper).importExcel(file, EnterpriseInfoDTO.class);
        return ResponseEntity.ok(result);
    }

    @PreAuthorize("hasAnyAuthority('enterpriseinfo:enterpriseInfo:import')")
    @GetMapping("import/template")
    public void importFileTemplate(HttpServletResponse response) throws IOException {
        String fileName = "企业基本信息数据导入模板.xlsx";
        // Exporting an empty list produces a file with the DTO's columns and no data rows, which
        // serves as the import template.
        List<EnterpriseInfoDTO> list= Lists.newArrayList();
        EasyExcelUtils.newInstance(enterpriseInfoService, enterpriseInfoWrapper).exportExcel(list, "企业基本信息数据", EnterpriseInfoDTO.class, fileName, null, response);
    }

    /**
     * 审核
     * @param ids
     * @return
     */
    @ApiLog("审核")
    @ApiOperation(value = "审核")
    @PreAuthorize("hasAuthority('enterpriseinfo:enterpriseInfo:ko')")
    @PostMapping("ko")
    public ResponseEntity<String> keepOnRecord(String ids) {
        String[] idArray = ids.split(",");
        // Each id gets its own update statement setting des12 to "1"; an id with no matching row
        // updates nothing.
        for(String id: idArray) {
            LambdaUpdateWrapper<EnterpriseInfo> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
            lambdaUpdateWrapper.eq(BaseEntity::getId, id).set(EnterpriseInfo::getDes12, "1");
            // Passing a null entity means only the columns set in the wrapper are changed.
            this.enterpriseInfoService.update(null, lambdaUpdateWrapper);
        }
        return ResponseEntity.ok("审核成功");
    }

}
