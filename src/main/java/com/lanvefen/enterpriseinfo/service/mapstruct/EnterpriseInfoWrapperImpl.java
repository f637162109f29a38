/*
 * Copies enterprise data between the persistence entity and the DTO field by field, for single
 * objects, lists and MyBatis-Plus pages. The list methods call the single-object methods per
 * element, and the page methods copy the paging metadata and pass the records to the list methods.
 * Only the audit users change shape: the DTO holds createBy and updateBy as UserDTO objects while
 * the entity holds just their ids, so the helper methods flatten or wrap them. Every method here
 * returns null for null input instead of throwing.
 */
package com.lanvefen.enterpriseinfo.service.mapstruct;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.enterpriseinfo.domain.EnterpriseInfo;
import com.lanvefen.enterpriseinfo.service.dto.EnterpriseInfoDTO;
import com.lanvefen.sys.service.dto.UserDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class EnterpriseInfoWrapperImpl implements EnterpriseInfoWrapper {

    /**
     * Only the ids of createBy and updateBy survive, so a round trip through toDTO gives back
     * UserDTOs that hold just those ids. Every other field is copied as the same value.
     */
    @Override
    public EnterpriseInfo toEntity(EnterpriseInfoDTO dto) {
        if (dto == null) {
            return null;
        }

        EnterpriseInfo enterpriseInfo = new EnterpriseInfo();

        // A null creator and a creator without an id both leave createBy null on the entity.
        enterpriseInfo.setCreateBy(dtoCreateById(dto));
        enterpriseInfo.setUpdateBy(dtoUpdateById(dto));
        enterpriseInfo.setId(dto.getId());
        enterpriseInfo.setCreateDate(dto.getCreateDate());
        enterpriseInfo.setUpdateDate(dto.getUpdateDate());
        enterpriseInfo.setDelFlag(dto.getDelFlag());
        enterpriseInfo.setName(dto.getName());
        enterpriseInfo.setIndustry(dto.getIndustry());
        enterpriseInfo.setEntryTime(dto.getEntryTime());
        enterpriseInfo.setOfficeArea(dto.getOfficeArea());
        enterpriseInfo.setAnnualRent(dto.getAnnualRent());
        enterpriseInfo.setFloor(dto.getFloor());
        enterpriseInfo.setLxr(dto.getLxr());
        enterpriseInfo.setPhone(dto.getPhone());
        enterpriseInfo.setDes1(dto.getDes1());
        enterpriseInfo.setDes2(dto.getDes2());
        enterpriseInfo.setDes3(dto.getDes3());
        enterpriseInfo.setHtStime(dto.getHtStime());
        enterpriseInfo.setHtEtime(dto.getHtEtime());
        enterpriseInfo.setQyDes(dto.getQyDes());
        enterpriseInfo.setBusinessContent(dto.getBusinessContent());
        enterpriseInfo.setTotalNumber(dto.getTotalNumber());
        enterpriseInfo.setSecurityNumber(dto.getSecurityNumber());
        enterpriseInfo.setBelowUndergraduate(dto.getBelowUndergraduate());
        enterpriseInfo.setUndergraduate(dto.getUndergraduate());
        enterpriseInfo.setPostgraduate(dto.getPostgraduate());
        enterpriseInfo.setDoctoralStudent(dto.getDoctoralStudent());
        enterpriseInfo.setNum2(dto.getNum2());
        enterpriseInfo.setNum3(dto.getNum3());
        enterpriseInfo.setSoftWritingNumbers(dto.getSoftWritingNumbers());
        enterpriseInfo.setBz1(dto.getBz1());
        enterpriseInfo.setBz2(dto.getBz2());
        enterpriseInfo.setBz3(dto.getBz3());
        enterpriseInfo.setBz4(dto.getBz4());
        enterpriseInfo.setBz5(dto.getBz5());
        enterpriseInfo.setBz6(dto.getBz6());
        enterpriseInfo.setDes4(dto.getDes4());
        enterpriseInfo.setDes5(dto.getDes5());
        enterpriseInfo.setDes6(dto.getDes6());
        enterpriseInfo.setDes7(dto.getDes7());
        enterpriseInfo.setDes8(dto.getDes8());
        enterpriseInfo.setDes9(dto.getDes9());
        enterpriseInfo.setDes10(dto.getDes10());
        enterpriseInfo.setDes11(dto.getDes11());
        enterpriseInfo.setDes12(dto.getDes12());
        enterpriseInfo.setDes13(dto.getDes13());
        enterpriseInfo.setDes14(dto.getDes14());
        enterpriseInfo.setDes15(dto.getDes15());
        enterpriseInfo.setDes16(dto.getDes16());

        return enterpriseInfo;
    }

    /**
     * The audit fields always get a UserDTO, even when the entity has no creator or updater. The
     * DTO then holds a UserDTO with a null id rather than a null createBy, so a null check on
     * createBy sees it as present.
     */
    @Override
    public EnterpriseInfoDTO toDTO(EnterpriseInfo entity) {
        if (entity == null) {
            return null;
        }

        EnterpriseInfoDTO enterpriseInfoDTO = new EnterpriseInfoDTO();

        enterpriseInfoDTO.setCreateBy(enterpriseInfoToUserDTO(entity));
        enterpriseInfoDTO.setUpdateBy(enterpriseInfoToUserDTO1(entity));
        enterpriseInfoDTO.setId(entity.getId());
        enterpriseInfoDTO.setCreateDate(entity.getCreateDate());
        enterpriseInfoDTO.setUpdateDate(entity.getUpdateDate());
        enterpriseInfoDTO.setDelFlag(entity.getDelFlag());
        enterpriseInfoDTO.setName(entity.getName());
        enterpriseInfoDTO.setIndustry(entity.getIndustry());
        enterpriseInfoDTO.setEntryTime(entity.getEntryTime());
        enterpriseInfoDTO.setOfficeArea(entity.getOfficeArea());
        enterpriseInfoDTO.setAnnualRent(entity.getAnnualRent());
        enterpriseInfoDTO.setFloor(entity.getFloor());
        enterpriseInfoDTO.setLxr(entity.getLxr());
        enterpriseInfoDTO.setPhone(entity.getPhone());
        enterpriseInfoDTO.setDes1(entity.getDes1());
        enterpriseInfoDTO.setDes2(entity.getDes2());
        enterpriseInfoDTO.setDes3(entity.getDes3());
        enterpriseInfoDTO.setHtStime(entity.getHtStime());
        enterpriseInfoDTO.setHtEtime(entity.getHtEtime());
        enterpriseInfoDTO.setQyDes(entity.getQyDes());
        enterpriseInfoDTO.setBusinessContent(entity.getBusinessContent());
        enterpriseInfoDTO.setTotalNumber(entity.getTotalNumber());
        enterpriseInfoDTO.setSecurityNumber(entity.getSecurityNumber());
        enterpriseInfoDTO.setBelowUndergraduate(entity.getBelowUndergraduate());
        enterpriseInfoDTO.setUndergraduate(entity.getUndergraduate());
        enterpriseInfoDTO.setPostgraduate(entity.getPostgraduate());
        enterpriseInfoDTO.setDoctoralStudent(entity.getDoctoralStudent());
        enterpriseInfoDTO.setNum2(entity.getNum2());
        enterpriseInfoDTO.setNum3(entity.getNum3());
        enterpriseInfoDTO.setSoftWritingNumbers(entity.getSoftWritingNumbers());
        enterpriseInfoDTO.setBz1(entity.getBz1());
        enterpriseInfoDTO.setBz2(entity.getBz2());
        enterpriseInfoDTO.setBz3(entity.getBz3());
        enterpriseInfoDTO.setBz4(entity.getBz4());
        enterpriseInfoDTO.setBz5(entity.getBz5());
        enterpriseInfoDTO.setBz6(entity.getBz6());
        enterpriseInfoDTO.setDes4(entity.getDes4());
        enterpriseInfoDTO.setDes5(entity.getDes5());
        enterpriseInfoDTO.setDes6(entity.getDes6());
        enterpriseInfoDTO.setDes7(entity.getDes7());
        enterpriseInfoDTO.setDes8(entity.getDes8());
        enterpriseInfoDTO.setDes9(entity.getDes9());
        enterpriseInfoDTO.setDes10(entity.getDes10());
        enterpriseInfoDTO.setDes11(entity.getDes11());
        enterpriseInfoDTO.setDes12(entity.getDes12());
        enterpriseInfoDTO.setDes13(entity.getDes13());
        enterpriseInfoDTO.setDes14(entity.getDes14());
        enterpriseInfoDTO.setDes15(entity.getDes15());
        enterpriseInfoDTO.setDes16(entity.getDes16());

        return enterpriseInfoDTO;
    }

    /**
     * Keeps order and size, and a null element becomes a null entry because toEntity returns null
     * for it. The result list is presized to the input size.
     */
    public List<EnterpriseInfo> toEntity(List<EnterpriseInfoDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }

        List<EnterpriseInfo> list = new ArrayList<EnterpriseInfo>(dtoList.size());
        for (EnterpriseInfoDTO enterpriseInfoDTO : dtoList) {
            list.add(toEntity(enterpriseInfoDTO));
        }

        return list;
    }

    /**
     * Same per-element conversion in the other direction, e.g. three entities with a null in the
     * middle give three DTOs with a null in the middle.
     */
    public List<EnterpriseInfoDTO> toDTO(List<EnterpriseInfo> entityList) {
        if (entityList == null) {
            return null;
        }

        List<EnterpriseInfoDTO> list = new ArrayList<EnterpriseInfoDTO>(entityList.size());
        for (EnterpriseInfo enterpriseInfo : entityList) {
            list.add(toDTO(enterpriseInfo));
        }

        return list;
    }

    /**
     * Builds a new page rather than converting in place. Counts, size, current page and flags are
     * copied, and records go through the list method. Orders are copied into a new list, so later
     * changes to one page's order list leave the other's alone.
     */
    public Page<EnterpriseInfo> toEntity(Page<EnterpriseInfoDTO> page) {
        if (page == null) {
            return null;
        }

        Page<EnterpriseInfo> page1 = new Page<EnterpriseInfo>();

        page1.setPages(page.getPages());
        page1.setRecords(toEntity(page.getRecords()));
        page1.setTotal(page.getTotal());
        page1.setSize(page.getSize());
        page1.setCurrent(page.getCurrent());
        page1.setSearchCount(page.isSearchCount());
        page1.setOptimizeCountSql(page.isOptimizeCountSql());
        page1.setHitCount(page.isHitCount());
        List<OrderItem> list1 = page.getOrders();
        // A null orders list is not copied, so the new page keeps its own default.
        if (list1 != null) {
            page1.setOrders(new ArrayList<OrderItem>(list1));
        }
        page1.setCountId(page.getCountId());
        page1.setMaxLimit(page.getMaxLimit());

        return page1;
    }

    /**
     * Mirror of the page conversion above; null records stay null because toDTO(List) returns null
     * for null input.
     */
    public Page<EnterpriseInfoDTO> toDTO(Page<EnterpriseInfo> page) {
        if (page == null) {
            return null;
        }

        Page<EnterpriseInfoDTO> page1 = new Page<EnterpriseInfoDTO>();

        page1.setPages(page.getPages());
        page1.setRecords(toDTO(page.getRecords()));
        page1.setTotal(page.getTotal());
        page1.setSize(page.getSize());
        page1.setCurrent(page.getCurrent());
        page1.setSearchCount(page.isSearchCount());
        page1.setOptimizeCountSql(page.isOptimizeCountSql());
        page1.setHitCount(page.isHitCount());
        List<OrderItem> list1 = page.getOrders();
        if (list1 != null) {
            page1.setOrders(new ArrayList<OrderItem>(list1));
        }
        page1.setCountId(page.getCountId());
        page1.setMaxLimit(page.getMaxLimit());

        return page1;
    }

    /**
     * Walks from the DTO to createBy to its id and returns null at the first missing link.
     */
    private String dtoCreateById(EnterpriseInfoDTO enterpriseInfoDTO) {
        if (enterpriseInfoDTO == null) {
            return null;
        }
        UserDTO createBy = enterpriseInfoDTO.getCreateBy();
        if (createBy == null) {
            return null;
        }
        String id = createBy.getId();
        if (id == null) {
            return null;
        }
        return id;
    }

    /**
     * Same null-safe walk for updateBy.
     */
    private String dtoUpdateById(EnterpriseInfoDTO enterpriseInfoDTO) {
        if (enterpriseInfoDTO == null) {
            return null;
        }
        UserDTO updateBy = enterpriseInfoDTO.getUpdateBy();
        if (updateBy == null) {
            return null;
        }
        String id = updateBy.getId();
        if (id == null) {
            return null;
        }
        return id;
    }

    /**
     * Wraps the entity's createBy id in a new UserDTO with no other fields set; a null id still
     * yields a UserDTO.
     */
    protected UserDTO enterpriseInfoToUserDTO(EnterpriseInfo enterpriseInfo) {
        if (enterpriseInfo == null) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId(enterpriseInfo.getCreateBy());

        return userDTO;
    }

    /**
     * Same wrapping for the updateBy id.
     */
    protected UserDTO enterpriseInfoToUserDTO1(EnterpriseInfo enterpriseInfo) {
        if (enterpriseInfo == null) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId(enterpriseInfo.getUpdateBy());

        return userDTO;
    }
}
