/*
 * Converts QyUser entities to and from QyUserDTO objects, one at a time, as lists, and as
 * MyBatis-Plus Page objects. The list methods call the single-object methods for each element, and
 * the page methods copy the paging settings before converting the records through the list
 * methods. Most fields are copied straight across. The audit fields differ in shape: the entity
 * stores createBy and updateBy as user-id strings, while the DTO holds UserDTO objects. toEntity
 * reduces each UserDTO to its id, and toDTO wraps the stored id in a new UserDTO. A null input
 * gives null at every level.
 */
package com.lanvefen.qyuser.service.mapstruct;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.qyuser.domain.QyUser;
import com.lanvefen.qyuser.service.dto.QyUserDTO;
import com.lanvefen.sys.service.dto.UserDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component so it can be injected wherever a QyUserWrapper is required.
 */
@Component
public class QyUserWrapperImpl implements QyUserWrapper {

    /**
     * A null list gives null, not an empty list. Order and size are kept, and a null element
     * becomes a null entry because the single-object toEntity returns null for it.
     */
    public List<QyUser> toEntity(List<QyUserDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // The list is presized to the input size, since every element produces exactly one entry.
        List<QyUser> list = new ArrayList<QyUser>( dtoList.size() );
        for ( QyUserDTO qyUserDTO : dtoList ) {
            list.add( toEntity( qyUserDTO ) );
        }

        return list;
    }

    /**
     * Mirrors the list toEntity: a null list gives null, and null elements stay null entries.
     */
    public List<QyUserDTO> toDTO(List<QyUser> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<QyUserDTO> list = new ArrayList<QyUserDTO>( entityList.size() );
        for ( QyUser qyUser : entityList ) {
            list.add( toDTO( qyUser ) );
        }

        return list;
    }

    /**
     * Builds a fresh Page and copies each paging setting across, then converts the records. For
     * example, current 2, size 10, total 35 comes out as the same numbers over a list of QyUser
     * built from the DTO records.
     */
    public Page<QyUser> toEntity(Page<QyUserDTO> dtoPage) {
        if ( dtoPage == null ) {
            return null;
        }

        Page<QyUser> page = new Page<QyUser>();

        page.setPages( dtoPage.getPages() );
        page.setRecords( toEntity( dtoPage.getRecords() ) );
        page.setTotal( dtoPage.getTotal() );
        page.setSize( dtoPage.getSize() );
        page.setCurrent( dtoPage.getCurrent() );
        page.setSearchCount( dtoPage.isSearchCount() );
        page.setOptimizeCountSql( dtoPage.isOptimizeCountSql() );
        page.setHitCount( dtoPage.isHitCount() );
        // The orders list is copied into a new ArrayList, so the two pages do not share one list,
        // though they still share the OrderItem objects. A null orders list is left at the new
        // Page's default.
        List<OrderItem> list1 = dtoPage.getOrders();
        if ( list1 != null ) {
            page.setOrders( new ArrayList<OrderItem>( list1 ) );
        }
        page.setCountId( dtoPage.getCountId() );
        page.setMaxLimit( dtoPage.getMaxLimit() );

        return page;
    }

    /**
     * Same copy as the page toEntity, in the other direction; only the records change type.
     */
    public Page<QyUserDTO> toDTO(Page<QyUser> entityPage) {
        if ( entityPage == null ) {
            return null;
        }

        Page<QyUserDTO> page = new Page<QyUserDTO>();

        page.setPages( entityPage.getPages() );
        page.setRecords( toDTO( entityPage.getRecords() ) );
        page.setTotal( entityPage.getTotal() );
        page.setSize( entityPage.getSize() );
        page.setCurrent( entityPage.getCurrent() );
        page.setSearchCount( entityPage.isSearchCount() );
        page.setOptimizeCountSql( entityPage.isOptimizeCountSql() );
        page.setHitCount( entityPage.isHitCount() );
        List<OrderItem> list1 = entityPage.getOrders();
        if ( list1 != null ) {
            page.setOrders( new ArrayList<OrderItem>( list1 ) );
        }
        page.setCountId( entityPage.getCountId() );
        page.setMaxLimit( entityPage.getMaxLimit() );

        return page;
    }

    /**
     * Most fields are assigned by reference, so any mutable values are shared with the DTO. Only
     * createBy and updateBy are transformed.
     */
    @Override
    public QyUser toEntity(QyUserDTO qyUserDTO) {
        if ( qyUserDTO == null ) {
            return null;
        }

        QyUser qyUser = new QyUser();

        // A DTO whose createBy is a UserDTO with id "u1" yields an entity createBy of "u1". A null
        // UserDTO, or a null id, yields null.
        qyUser.setCreateBy( dtoCreateById( qyUserDTO ) );
        qyUser.setUpdateBy( dtoUpdateById( qyUserDTO ) );
        qyUser.setId( qyUserDTO.getId() );
        qyUser.setCreateDate( qyUserDTO.getCreateDate() );
        qyUser.setUpdateDate( qyUserDTO.getUpdateDate() );
        qyUser.setDelFlag( qyUserDTO.getDelFlag() );
        qyUser.setQyId( qyUserDTO.getQyId() );
        qyUser.setName( qyUserDTO.getName() );
        qyUser.setSex( qyUserDTO.getSex() );
        qyUser.setAge( qyUserDTO.getAge() );
        qyUser.setIdNumber( qyUserDTO.getIdNumber() );
        qyUser.setPhone( qyUserDTO.getPhone() );
        qyUser.setPersonnelType( qyUserDTO.getPersonnelType() );
        qyUser.setBelongingPark( qyUserDTO.getBelongingPark() );
        qyUser.setBelongingBuilding( qyUserDTO.getBelongingBuilding() );
        qyUser.setEducational( qyUserDTO.getEducational() );
        qyUser.setSeniority( qyUserDTO.getSeniority() );
        qyUser.setIsPartyMember( qyUserDTO.getIsPartyMember() );
        qyUser.setIsSocialSecurity( qyUserDTO.getIsSocialSecurity() );
        qyUser.setRemark( qyUserDTO.getRemark() );
        qyUser.setDes1( qyUserDTO.getDes1() );
        qyUser.setDes2( qyUserDTO.getDes2() );
        qyUser.setDes3( qyUserDTO.getDes3() );
        qyUser.setDes4( qyUserDTO.getDes4() );
        qyUser.setDes5( qyUserDTO.getDes5() );
        qyUser.setDes6( qyUserDTO.getDes6() );
        qyUser.setDes7( qyUserDTO.getDes7() );
        qyUser.setDes8( qyUserDTO.getDes8() );
        qyUser.setDes9( qyUserDTO.getDes9() );
        qyUser.setDes10( qyUserDTO.getDes10() );

        return qyUser;
    }

    /**
     * Reverse of toEntity. The entity's createBy and updateBy id strings become UserDTO objects.
     */
    @Override
    public QyUserDTO toDTO(QyUser qyUser) {
        if ( qyUser == null ) {
            return null;
        }

        QyUserDTO qyUserDTO = new QyUserDTO();

        // A UserDTO is always created here, even when the entity's createBy is null. So after an
        // entity-to-DTO conversion, createBy is a UserDTO with a null id rather than null.
        qyUserDTO.setCreateBy( qyUserToUserDTO( qyUser ) );
        qyUserDTO.setUpdateBy( qyUserToUserDTO1( qyUser ) );
        qyUserDTO.setId( qyUser.getId() );
        qyUserDTO.setCreateDate( qyUser.getCreateDate() );
        qyUserDTO.setUpdateDate( qyUser.getUpdateDate() );
        qyUserDTO.setDelFlag( qyUser.getDelFlag() );
        qyUserDTO.setQyId( qyUser.getQyId() );
        qyUserDTO.setName( qyUser.getName() );
        qyUserDTO.setSex( qyUser.getSex() );
        qyUserDTO.setAge( qyUser.getAge() );
        qyUserDTO.setIdNumber( qyUser.getIdNumber() );
        qyUserDTO.setPhone( qyUser.getPhone() );
        qyUserDTO.setPersonnelType( qyUser.getPersonnelType() );
        qyUserDTO.setBelongingPark( qyUser.getBelongingPark() );
        qyUserDTO.setBelongingBuilding( qyUser.getBelongingBuilding() );
        qyUserDTO.setEducational( qyUser.getEducational() );
        qyUserDTO.setSeniority( qyUser.getSeniority() );
        qyUserDTO.setIsPartyMember( qyUser.getIsPartyMember() );
        qyUserDTO.setIsSocialSecurity( qyUser.getIsSocialSecurity() );
        qyUserDTO.setRemark( qyUser.getRemark() );
        qyUserDTO.setDes1( qyUser.getDes1() );
        qyUserDTO.setDes2( qyUser.getDes2() );
        qyUserDTO.setDes3( qyUser.getDes3() );
        qyUserDTO.setDes4( qyUser.getDes4() );
        qyUserDTO.setDes5( qyUser.getDes5() );
        qyUserDTO.setDes6( qyUser.getDes6() );
        qyUserDTO.setDes7( qyUser.getDes7() );
        qyUserDTO.setDes8( qyUser.getDes8() );
        qyUserDTO.setDes9( qyUser.getDes9() );
        qyUserDTO.setDes10( qyUser.getDes10() );

        return qyUserDTO;
    }

    /**
     * Walks DTO to createBy to id, returning null as soon as any step is null, so a missing
     * creator never throws.
     */
    private String dtoCreateById(QyUserDTO qyUserDTO) {
        if ( qyUserDTO == null ) {
            return null;
        }
        UserDTO createBy = qyUserDTO.getCreateBy();
        if ( createBy == null ) {
            return null;
        }
        String id = createBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Same null-tolerant walk as dtoCreateById, but through updateBy.
     */
    private String dtoUpdateById(QyUserDTO qyUserDTO) {
        if ( qyUserDTO == null ) {
            return null;
        }
        UserDTO updateBy = qyUserDTO.getUpdateBy();
        if ( updateBy == null ) {
            return null;
        }
        String id = updateBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Only the id is filled in; every other UserDTO field keeps its default. It returns null only
     * when the entity itself is null.
     */
    protected UserDTO qyUserToUserDTO(QyUser qyUser) {
        if ( qyUser == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( qyUser.getCreateBy() );

        return userDTO;
    }

    /**
     * Same as qyUserToUserDTO, but reads updateBy instead of createBy.
     */
    protected UserDTO qyUserToUserDTO1(QyUser qyUser) {
        if ( qyUser == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( qyUser.getUpdateBy() );

        return userDTO;
    }
}
