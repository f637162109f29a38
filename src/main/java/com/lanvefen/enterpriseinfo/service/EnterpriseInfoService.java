/*
 * Serves enterprise reads, statistics and one bulk setup routine on top of EnterpriseInfoMapper,
 * with most methods passing their arguments straight to the query of the same name. findPage and
 * EnterpriseDetailTab change the input or output on the way through. ce11 walks every enterprise
 * and, through OfficeService and UserService, creates its office records and, where a phone number
 * exists, a login account. The class-level @Transactional makes each public call one transaction,
 * so a runtime exception inside ce11 rolls back everything that call wrote.
 */
package com.lanvefen.enterpriseinfo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lanvefen.enterpriseinfo.domain.EnterpriseInfo;
import com.lanvefen.enterpriseinfo.mapper.EnterpriseInfoMapper;
import com.lanvefen.enterpriseinfo.service.dto.EnterpriseInfoDTO;
import com.lanvefen.security.util.SecurityUtils;
import com.lanvefen.sys.domain.Office;
import com.lanvefen.sys.service.OfficeService;
import com.lanvefen.sys.service.UserService;
import com.lanvefen.sys.service.dto.OfficeDTO;
import com.lanvefen.sys.service.dto.RoleDTO;
import com.lanvefen.sys.service.dto.UserDTO;
import com.lanvefen.sys.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 服务实现类
 * <p>
 */
@Service
@Transactional
public class EnterpriseInfoService extends ServiceImpl<EnterpriseInfoMapper, EnterpriseInfo>  {

    /**
     * Saves the enterprise login accounts built in ce11.
     */
    @Autowired
    private UserService userService;

    /**
     * Used in ce11 to find the parent building office and to write the new office rows and their
     * middle-table links.
     */
    @Autowired
    private OfficeService officeService;

    /**
     * Adds del_flag = 0 on alias a to the caller's own wrapper, so the caller sees the change too
     * and a reused wrapper gets the condition again.
     */
    public IPage<EnterpriseInfoDTO> findPage(Page<EnterpriseInfoDTO> page, QueryWrapper queryWrapper,String xw) {
        queryWrapper.eq("a.del_flag",0);
        return baseMapper.findList2(page,queryWrapper,xw);
    }

    public List<EnterpriseInfoDTO> findListFromLy(String Lyid) {
        return baseMapper.findListFromLy(Lyid);
    }


    public String findQyidByOfficeid(String Officeid) {
        return baseMapper.findQyidByOfficeid(Officeid);
    }

    public String findLyidByOfficeid(String Officeid)
    {
        return baseMapper.findLyidByOfficeid(Officeid);
    }


    public String getOfficeBuildTypeforuserid(String userid)
    {
        return baseMapper.getOfficeBuildTypeforuserid(userid);
    }

    public HashMap<String, Object> getQyinfoforuserid(String userid)
    {
        return baseMapper.getQyinfoforuserid(userid);
    }
    public HashMap<String, Object> getLyinfoforuserid(String userid)
    {
        return baseMapper.getLyinfoforuserid(userid);
    }

    public EnterpriseInfoDTO  findByName(String name)       //   根据企业名找企业
    {
        return baseMapper.findByName(name);
    }
    public int insertEnterpriseInfo(EnterpriseInfo enterpriseInfo)      //   添加企业
    {
        return baseMapper.insertEnterpriseInfo(enterpriseInfo);
    }

    public List<HashMap<String, Object>> getSaleStatisticsForPark()     //园区出售量统计
    {
        return baseMapper.getSaleStatisticsForPark();
    }

   public  List<HashMap<String, Object>> getSaleStatisticsForOnePark(String parkid) //单个园区出售量统计
   {
        return baseMapper.getSaleStatisticsForOnePark(parkid);
   }

    public  List<HashMap<String, Object>> getSaleStatisticsForBuilding()     //楼宇出售量统计
    {
        return baseMapper.getSaleStatisticsForBuilding();
    }

   public List<HashMap<String,Object>> getSaleStatisticsForOneBuilding(String buildingid)      //         单个楼宇出售量
   {
       return baseMapper.getSaleStatisticsForOneBuilding(buildingid);
   }

    public List<HashMap<String, Object>> getStatisticsForPark()      //园区企业统计
   {
       return baseMapper.getStatisticsForPark();
   }

    public List<HashMap<String, Object>> getStatisticsForBuild(String parkid,String buildingid)      //楼宇企业统计
    {
        return baseMapper.getStatisticsForBuild(parkid, buildingid);
    }
    public List<HashMap<String, Object>> getStatisticsForBuild2(String parkid,String buildingid,String smonth,String emonth)      //楼宇企业统计
    {
        return baseMapper.getStatisticsForBuild2(parkid, buildingid,smonth,emonth);
    }
    /**
     * Cuts the time text out of entry_time in each row in place. A value rendering as "D 00:00:00"
     * becomes "D " with the space kept. Rows with a null entry_time are skipped, and any other
     * time of day is left as it is. Every non-null entry_time is stored back as a String, even
     * when nothing was removed.
     */
    public List<HashMap<String, Object>> EnterpriseDetailTab(String parkid, String buildid,String name,String industry)     //企业详情tab
    {
        List<HashMap<String,Object>> list=baseMapper.EnterpriseDetailTab(parkid,buildid,name,industry);
        for(int i=0;i<list.size();i++)
        {
            if(list.get(i).get("entry_time")!=null)
            {
                String str=list.get(i).get("entry_time").toString();
                str=str.replace("00:00:00","");
                list.get(i).put("entry_time",str);
            }
        }
        return list;
    }

    /**
     * For each enterprise from findList, builds a 32-character office id from a random UUID with
     * its dashes removed. It finds the building office linked to des1 in the middle table under
     * type "2" and inserts the enterprise office beneath it. The new parentIds is the building's
     * parentIds plus the building id and a comma, e.g. parents "0,5," under building 9 give
     * "0,5,9,". The building office must exist, because its parentIds are read without a check.
     */
    public String ce11()
    {
        List<EnterpriseInfoDTO> list=baseMapper.findList();
        for(int i=0;i<list.size();i++)
        {
            EnterpriseInfoDTO enterpriseInfoDTO= list.get(i);
            //添加企业office
            String officeid= UUID.randomUUID().toString().replace("-","");
            String lyofficeid=officeService.getOfficeIdFromMiddleTable(enterpriseInfoDTO.getDes1(),"2");
            Office office= officeService.getById(lyofficeid);
            UserDTO cuserDTO= UserUtils.getCurrentUserDTO();
            officeService.insertOffice(officeid,"2","4","1",enterpriseInfoDTO.getName(),lyofficeid,office.getParentIds()+lyofficeid+",",cuserDTO.getId());
            // Links the new office to the enterprise id under type "3", with an empty second
            // value.
            officeService.saveOfficeMiddleTable(officeid,"",enterpriseInfoDTO.getId(),"3");
            //有手机号时以手机号添加企业账号
            if(enterpriseInfoDTO.getPhone()!=null&&!enterpriseInfoDTO.getPhone().equals(""))
            {
                UserDTO userDTO=new UserDTO();
                userDTO.setLoginName(enterpriseInfoDTO.getPhone());
                userDTO.setPassword(SecurityUtils.encryptPassword(enterpriseInfoDTO.getPhone()));
                userDTO.setName(enterpriseInfoDTO.getName());
                userDTO.setMobile(enterpriseInfoDTO.getPhone());
                OfficeDTO of=new OfficeDTO();
                // The company office id and the role id are fixed, so every account made here gets
                // the same company and role.
                of.setId("1852255263109984258");
                userDTO.setCompanyDTO(of);
                OfficeDTO of2=new OfficeDTO();
                of2.setId(officeid);
                userDTO.setOfficeDTO(of2);
                userDTO.setNo("001");
                RoleDTO ro=new RoleDTO();
                ro.setId("38a14f1f42ed424eab4cb5d489596b0d");
                List<RoleDTO> ros=new ArrayList<RoleDTO>();
                ros.add(ro);
                userDTO.setRoleDTOList(ros);
                userDTO.setLoginFlag("1");
                userService.saveOrUpdate(userDTO);
            }
        }
        // Returns "ok" whenever the loop completes, including when findList returns an empty list.
        return "ok";
    }
}
