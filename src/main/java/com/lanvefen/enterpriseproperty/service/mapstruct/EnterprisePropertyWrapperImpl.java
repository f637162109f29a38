/*
 * Converts enterprise property records both ways between DTO and entity, one object at a time, as
 * lists and as MyBatis-Plus pages. The list and page converters delegate to the single-object
 * methods, so every record goes through the same field copy. Most fields are copied one to one by
 * name; the creator and updater are the exception, since the DTO holds UserDTO objects and the
 * entity holds only their id strings. toEntity flattens them through dtoCreateById and
 * dtoUpdateById, and toDTO rebuilds a UserDTO that carries only the id. The class holds no state,
 * so one Spring component instance can serve all callers.
 */
package com.lanvefen.enterpriseproperty.service.mapstruct;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.enterpriseproperty.domain.EnterpriseProperty;
import com.lanvefen.enterpriseproperty.service.dto.EnterprisePropertyDTO;
import com.lanvefen.sys.service.dto.UserDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * <p>Description :  企业产权 DTO/实体转换实现</p>
 */
@Component
public class EnterprisePropertyWrapperImpl implements EnterprisePropertyWrapper {

    /**
     * Null input gives null; otherwise a new entity is filled from the DTO and the DTO is left
     * untouched.
     */
    @Override
    public EnterpriseProperty toEntity(EnterprisePropertyDTO enterprisePropertyDTO) {
        if (enterprisePropertyDTO == null) {
            return null;
        }

        EnterpriseProperty enterpriseProperty = new EnterpriseProperty();

        // The user objects become their ids; a missing user or a missing id both leave the entity
        // field null.
        enterpriseProperty.setCreateBy(dtoCreateById(enterprisePropertyDTO));
        enterpriseProperty.setUpdateBy(dtoUpdateById(enterprisePropertyDTO));
        enterpriseProperty.setId(enterprisePropertyDTO.getId());
        enterpriseProperty.setCreateDate(enterprisePropertyDTO.getCreateDate());
        enterpriseProperty.setUpdateDate(enterprisePropertyDTO.getUpdateDate());
        enterpriseProperty.setDelFlag(enterprisePropertyDTO.getDelFlag());
        enterpriseProperty.setQyId(enterprisePropertyDTO.getQyId());
        enterpriseProperty.setStime(enterprisePropertyDTO.getStime());
        enterpriseProperty.setEtime(enterprisePropertyDTO.getEtime());
        enterpriseProperty.setAmount(enterprisePropertyDTO.getAmount());
        enterpriseProperty.setIsPay(enterprisePropertyDTO.getIsPay());
        enterpriseProperty.setDes1(enterprisePropertyDTO.getDes1());
        enterpriseProperty.setDes2(enterprisePropertyDTO.getDes2());
        enterpriseProperty.setDes3(enterprisePropertyDTO.getDes3());
        enterpriseProperty.setDes4(enterprisePropertyDTO.getDes4());
        enterpriseProperty.setDes5(enterprisePropertyDTO.getDes5());
        enterpriseProperty.setDes6(enterprisePropertyDTO.getDes6());
        enterpriseProperty.setDes7(enterprisePropertyDTO.getDes7());
        enterpriseProperty.setDes8(enterprisePropertyDTO.getDes8());
        enterpriseProperty.setDes9(enterprisePropertyDTO.getDes9());
        enterpriseProperty.setDes10(enterprisePropertyDTO.getDes10());

        return enterpriseProperty;
    }

    @Override
    public EnterprisePropertyDTO toDTO(EnterpriseProperty enterpriseProperty) {
        if (enterpriseProperty == null) {
            return null;
        }

        EnterprisePropertyDTO enterprisePropertyDTO = new EnterprisePropertyDTO();

        // Unlike toEntity, the rebuilt UserDTO is never null here: an entity whose createBy is
        // null yields a UserDTO whose id is null, so a DTO with no creator comes back from a round
        // trip with an empty UserDTO rather than null.
        enterprisePropertyDTO.setCreateBy(enterprisePropertyToUserDTO(enterpriseProperty));
        enterprisePropertyDTO.setUpdateBy(enterprisePropertyToUserDTO1(enterpriseProperty));
        enterprisePropertyDTO.setId(enterpriseProperty.getId());
        enterprisePropertyDTO.setCreateDate(enterpriseProperty.getCreateDate());
        enterprisePropertyDTO.setUpdateDate(enterpriseProperty.getUpdateDate());
        enterprisePropertyDTO.setDelFlag(enterpriseProperty.getDelFlag());
        enterprisePropertyDTO.setQyId(enterpriseProperty.getQyId());
        enterprisePropertyDTO.setStime(enterpriseProperty.getStime());
        enterprisePropertyDTO.setEtime(enterpriseProperty.getEtime());
        enterprisePropertyDTO.setAmount(enterpriseProperty.getAmount());
        enterprisePropertyDTO.setIsPay(enterpriseProperty.getIsPay());
        enterprisePropertyDTO.setDes1(enterpriseProperty.getDes1());
        enterprisePropertyDTO.setDes2(enterpriseProperty.getDes2());
        enterprisePropertyDTO.setDes3(enterpriseProperty.getDes3());
        enterprisePropertyDTO.setDes4(enterpriseProperty.getDes4());
        enterprisePropertyDTO.setDes5(enterpriseProperty.getDes5());
        enterprisePropertyDTO.setDes6(enterpriseProperty.getDes6());
        enterprisePropertyDTO.setDes7(enterpriseProperty.getDes7());
        enterprisePropertyDTO.setDes8(enterpriseProperty.getDes8());
        enterprisePropertyDTO.setDes9(enterpriseProperty.getDes9());
        enterprisePropertyDTO.setDes10(enterpriseProperty.getDes10());

        return enterprisePropertyDTO;
    }

    /**
     * Keeps order and size, e.g. three DTOs give three entities in the same positions; a null
     * element maps to a null element, and a null list gives null.
     */
    public List<EnterpriseProperty> toEntity(List<EnterprisePropertyDTO> enterprisePropertyDTOList) {
        if (enterprisePropertyDTOList == null) {
            return null;
        }

        // Presized to the input length, since each element yields exactly one output element.
        List<EnterpriseProperty> list = new ArrayList<EnterpriseProperty>(enterprisePropertyDTOList.size());
        for (EnterprisePropertyDTO enterprisePropertyDTO : enterprisePropertyDTOList) {
            list.add(toEntity(enterprisePropertyDTO));
        }

        return list;
    }

    public List<EnterprisePropertyDTO> toDTO(List<EnterpriseProperty> enterpriseProperyList) {
        if (enterpriseProperyList == null) {
            return null;
        }

        List<EnterprisePropertyDTO> list = new ArrayList<EnterprisePropertyDTO>(enterpriseProperyList.size());
        for (EnterpriseProperty enterpriseProperty : enterpriseProperyList) {
            list.add(toDTO(enterpriseProperty));
        }

        return list;
    }

    /**
     * Copies the paging metadata unchanged and converts only the records, so totals, sizes and the
     * current page number still describe the source query.
     */
    public Page<EnterpriseProperty> toEntity(Page<EnterprisePropertyDTO> dtoPageImpl) {
        if (dtoPageImpl == null) {
            return null;
        }

        Page<EnterpriseProperty> page = new Page<EnterpriseProperty>();

        page.setPages(dtoPageImpl.getPages());
        // Records go through the list converter; if the source page has null records, the new page
        // gets null records too.
        page.setRecords(toEntity(dtoPageImpl.getRecords()));
        page.setTotal(dtoPageImpl.getTotal());
        page.setSize(dtoPageImpl.getSize());
        page.setCurrent(dtoPageImpl.getCurrent());
        page.setSearchCount(dtoPageImpl.isSearchCount());
        page.setOptimizeCountSql(dtoPageImpl.isOptimizeCountSql());
        page.setHitCount(dtoPageImpl.isHitCount());
        // The orders are put into a new list, so adding or removing orders on either page leaves
        // the other page's list alone; the OrderItem objects themselves are shared. When the
        // source has no list, the new page keeps its own default.
        List<OrderItem> list1 = dtoPageImpl.getOrders();
        if (list1 != null) {
            page.setOrders(new ArrayList<OrderItem>(list1));
        }
        page.setCountId(dtoPageImpl.getCountId());
        page.setMaxLimit(dtoPageImpl.getMaxLimit());

        return page;
    }

    /**
     * Mirror of the page toEntity above, with each record converted through toDTO.
     */
    public Page<EnterprisePropertyDTO> toDTO(Page<EnterpriseProperty> enterpriseProperyPage) {
        if (enterpriseProperyPage == null) {
            return null;
        }

        Page<EnterprisePropertyDTO> page = new Page<EnterprisePropertyDTO>();

        page.setPages(enterpriseProperyPage.getPages());
        page.setRecords(toDTO(enterpriseProperyPage.getRecords()));
        page.setTotal(enterpriseProperyPage.getTotal());
        page.setSize(enterpriseProperyPage.getSize());
        page.setCurrent(enterpriseProperyPage.getCurrent());
        page.setSearchCount(enterpriseProperyPage.isSearchCount());
        page.setOptimizeCountSql(enterpriseProperyPage.isOptimizeCountSql());
        page.setHitCount(enterpriseProperyPage.isHitCount());
        List<OrderItem> list1 = enterpriseProperyPage.getOrders();
        if (list1 != null) {
            page.setOrders(new ArrayList<OrderItem>(list1));
        }
        page.setCountId(enterpriseProperyPage.getCountId());
        page.setMaxLimit(enterpriseProperyPage.getMaxLimit());

        return page;
    }

    /**
     * Walks DTO, then createBy, then id, stopping at the first null, so the result is just the
     * creator's id or null.
     */
    private String dtoCreateById(EnterprisePropertyDTO enterprisePropertyDTO) {
        if (enterprisePropertyDTO == null) {
            return null;
        }
        UserDTO createBy = enterprisePropertyDTO.getCreateBy();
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
     * Same null-safe walk as dtoCreateById, applied to the updater.
     */
    private String dtoUpdateById(EnterprisePropertyDTO enterprisePropertyDTO) {
        if (enterprisePropertyDTO == null) {
            return null;
        }
        UserDTO updateBy = enterprisePropertyDTO.getUpdateBy();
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
     * Builds a creator UserDTO whose only set field is the id taken from the entity's createBy
     * string; every other user field keeps its default.
     */
    protected UserDTO enterprisePropertyToUserDTO(EnterpriseProperty enterpriseProperty) {
        if (enterpriseProperty == null) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId(enterpriseProperty.getCreateBy());

        return userDTO;
    }

    /**
     * Same as enterprisePropertyToUserDTO, but for the updater, using the entity's updateBy
     * string.
     */
    protected UserDTO enterprisePropertyToUserDTO1(EnterpriseProperty enterpriseProperty) {
        if (enterpriseProperty == null) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId(enterpriseProperty.getUpdateBy());

        return userDTO;
    }
}
