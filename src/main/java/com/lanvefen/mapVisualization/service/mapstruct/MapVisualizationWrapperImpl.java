/*
 * Converts map-visualization and sale-inventory records between their entity and DTO forms,
 * copying them field by field, and extends the map-visualization conversions to lists and
 * MyBatis-Plus pages. Each single-record conversion returns null for null input. Otherwise it
 * builds a new object and copies the audit dates, delFlag, qiId, lb, num, amount, pic, remark and
 * des1 to des10 one to one. Only createBy and updateBy change shape: the entity holds a user id
 * string and the DTO holds a UserDTO, so the helper methods unwrap or wrap that id. The list and
 * page overloads call the single-record methods for every element, and the class keeps no state
 * between calls.
 */
package com.lanvefen.mapVisualization.service.mapstruct;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.mapVisualization.domain.MapVisualization;
import com.lanvefen.mapVisualization.service.dto.MapVisualizationDTO;
import com.lanvefen.saleinventory.domain.SaleInventory;
import com.lanvefen.saleinventory.service.dto.SaleInventoryDTO;
import com.lanvefen.sys.service.dto.UserDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
* 地图可视化包装类实现
*/
@Component
public class MapVisualizationWrapperImpl implements MapVisualizationWrapper{

    /**
     * createBy and updateBy go through dtoCreateById and dtoUpdateById, which reduce each UserDTO
     * to its id. A DTO whose createBy is null, or holds a null id, gives an entity with createBy
     * null, and any other UserDTO field is dropped.
     */
    @Override
        public MapVisualization toEntity(MapVisualizationDTO dto) {
            if ( dto == null ) {
                return null;
            }

            MapVisualization mapVisualization = new MapVisualization();

            mapVisualization.setCreateBy( dtoCreateById( dto ) );
            mapVisualization.setUpdateBy( dtoUpdateById( dto ) );
            mapVisualization.setId( dto.getId() );
            mapVisualization.setCreateDate( dto.getCreateDate() );
            mapVisualization.setUpdateDate( dto.getUpdateDate() );
            mapVisualization.setDelFlag( dto.getDelFlag() );
            mapVisualization.setQiId( dto.getQiId() );
            mapVisualization.setLb( dto.getLb() );
            mapVisualization.setNum( dto.getNum() );
            mapVisualization.setAmount( dto.getAmount() );
            mapVisualization.setPic( dto.getPic() );
            mapVisualization.setRemark( dto.getRemark() );
            mapVisualization.setDes1( dto.getDes1() );
            mapVisualization.setDes2( dto.getDes2() );
            mapVisualization.setDes3( dto.getDes3() );
            mapVisualization.setDes4( dto.getDes4() );
            mapVisualization.setDes5( dto.getDes5() );
            mapVisualization.setDes6( dto.getDes6() );
            mapVisualization.setDes7( dto.getDes7() );
            mapVisualization.setDes8( dto.getDes8() );
            mapVisualization.setDes9( dto.getDes9() );
            mapVisualization.setDes10( dto.getDes10() );

            return mapVisualization;
        }

    /**
     * createBy and updateBy are wrapped in new UserDTO objects that hold only the stored id. These
     * wrappers are built for every non-null entity, so the DTO's createBy is never null. An entity
     * with createBy null gives a UserDTO whose id is null, so a DTO that started with createBy
     * null comes back from a round trip with an empty UserDTO rather than null.
     */
    @Override
        public MapVisualizationDTO toDTO(MapVisualization entity) {
            if ( entity == null ) {
                return null;
            }

            MapVisualizationDTO mapVisualizationDTO = new MapVisualizationDTO();

            mapVisualizationDTO.setCreateBy( mapVisualizationToUserDTO( entity ) );
            mapVisualizationDTO.setUpdateBy( mapVisualizationToUserDTO1( entity ) );
            mapVisualizationDTO.setId( entity.getId() );
            mapVisualizationDTO.setCreateDate( entity.getCreateDate() );
            mapVisualizationDTO.setUpdateDate( entity.getUpdateDate() );
            mapVisualizationDTO.setDelFlag( entity.getDelFlag() );
            mapVisualizationDTO.setQiId( entity.getQiId() );
            mapVisualizationDTO.setLb( entity.getLb() );
            mapVisualizationDTO.setNum( entity.getNum() );
            mapVisualizationDTO.setAmount( entity.getAmount() );
            mapVisualizationDTO.setPic( entity.getPic() );
            mapVisualizationDTO.setRemark( entity.getRemark() );
            mapVisualizationDTO.setDes1( entity.getDes1() );
            mapVisualizationDTO.setDes2( entity.getDes2() );
            mapVisualizationDTO.setDes3( entity.getDes3() );
            mapVisualizationDTO.setDes4( entity.getDes4() );
            mapVisualizationDTO.setDes5( entity.getDes5() );
            mapVisualizationDTO.setDes6( entity.getDes6() );
            mapVisualizationDTO.setDes7( entity.getDes7() );
            mapVisualizationDTO.setDes8( entity.getDes8() );
            mapVisualizationDTO.setDes9( entity.getDes9() );
            mapVisualizationDTO.setDes10( entity.getDes10() );

            return mapVisualizationDTO;
        }

        /**
         * Returns null for a null list, otherwise a new list of the same size and order with one
         * converted entity per element. A null element becomes a null entry instead of being
         * skipped, so indexes stay aligned with the input, and an empty list gives an empty list.
         */
        public List<MapVisualization> toEntity(List<MapVisualizationDTO> dtoList) {
            if ( dtoList == null ) {
                return null;
            }

            List<MapVisualization> list = new ArrayList<MapVisualization>( dtoList.size() );
            for ( MapVisualizationDTO mapVisualizationDTO : dtoList ) {
                list.add( toEntity( mapVisualizationDTO ) );
            }

            return list;
        }

        /**
         * Works like the list toEntity in the other direction: null in gives null out, each
         * element goes through toDTO, null elements stay null, and the output keeps the input's
         * length and order.
         */
        public List<MapVisualizationDTO> toDTO(List<MapVisualization> entityList) {
            if ( entityList == null ) {
                return null;
            }

            List<MapVisualizationDTO> list = new ArrayList<MapVisualizationDTO>( entityList.size() );
            for ( MapVisualization mapVisualization : entityList ) {
                list.add( toDTO( mapVisualization ) );
            }

            return list;
        }

        /**
         * Records go through the list conversion, and every paging property (pages, total, size,
         * current, count flags, countId, maxLimit) is copied so the result describes the same
         * query window. For example, a DTO page with current 2, size 10, total 35 and three
         * records gives an entity page with 2, 10, 35 and three converted records.
         */
        public Page<MapVisualization> toEntity(Page<MapVisualizationDTO> page) {
            if ( page == null ) {
                return null;
            }

            Page<MapVisualization> page1 = new Page<MapVisualization>();

            page1.setPages( page.getPages() );
            page1.setRecords( toEntity( page.getRecords() ) );
            page1.setTotal( page.getTotal() );
            page1.setSize( page.getSize() );
            page1.setCurrent( page.getCurrent() );
            page1.setSearchCount( page.isSearchCount() );
            page1.setOptimizeCountSql( page.isOptimizeCountSql() );
            page1.setHitCount( page.isHitCount() );
            // The orders go into a new ArrayList, so adding or removing orders on one page does
            // not change the other, though the OrderItem objects are shared. When orders is null
            // nothing is set, and the new Page keeps what it started with.
            List<OrderItem> orders = page.getOrders();
            if ( orders != null ) {
                page1.setOrders( new ArrayList<OrderItem>( orders ) );
            }
            page1.setCountId( page.getCountId() );
            page1.setMaxLimit( page.getMaxLimit() );

            return page1;
        }

        /**
         * Performs the same page copy from entities to DTOs, converting the records through the
         * list toDTO.
         */
        public Page<MapVisualizationDTO> toDTO(Page<MapVisualization> page) {
            if ( page == null ) {
                return null;
            }

            Page<MapVisualizationDTO> page1 = new Page<MapVisualizationDTO>();

            page1.setPages( page.getPages() );
            page1.setRecords( toDTO( page.getRecords() ) );
            page1.setTotal( page.getTotal() );
            page1.setSize( page.getSize() );
            page1.setCurrent( page.getCurrent() );
            page1.setSearchCount( page.isSearchCount() );
            page1.setOptimizeCountSql( page.isOptimizeCountSql() );
            page1.setHitCount( page.isHitCount() );
            List<OrderItem> orders = page.getOrders();
            if ( orders != null ) {
                page1.setOrders( new ArrayList<OrderItem>( orders ) );
            }
            page1.setCountId( page.getCountId() );
            page1.setMaxLimit( page.getMaxLimit() );

            return page1;
        }

    /**
     * Applies the same field-by-field copy to sale-inventory records, using dtoCreateById1 and
     * dtoUpdateById1 for the user ids. The rules for null input and for createBy and updateBy are
     * the same as in the map-visualization conversion.
     */
    @Override
        public SaleInventory toEntity(SaleInventoryDTO dto) {
            if ( dto == null ) {
                return null;
            }

            SaleInventory saleInventory = new SaleInventory();

            saleInventory.setCreateBy( dtoCreateById1( dto ) );
            saleInventory.setUpdateBy( dtoUpdateById1( dto ) );
            saleInventory.setId( dto.getId() );
            saleInventory.setCreateDate( dto.getCreateDate() );
            saleInventory.setUpdateDate( dto.getUpdateDate() );
            saleInventory.setDelFlag( dto.getDelFlag() );
            saleInventory.setQiId( dto.getQiId() );
            saleInventory.setLb( dto.getLb() );
            saleInventory.setNum( dto.getNum() );
            saleInventory.setAmount( dto.getAmount() );
            saleInventory.setPic( dto.getPic() );
            saleInventory.setRemark( dto.getRemark() );
            saleInventory.setDes1( dto.getDes1() );
            saleInventory.setDes2( dto.getDes2() );
            saleInventory.setDes3( dto.getDes3() );
            saleInventory.setDes4( dto.getDes4() );
            saleInventory.setDes5( dto.getDes5() );
            saleInventory.setDes6( dto.getDes6() );
            saleInventory.setDes7( dto.getDes7() );
            saleInventory.setDes8( dto.getDes8() );
            saleInventory.setDes9( dto.getDes9() );
            saleInventory.setDes10( dto.getDes10() );

            return saleInventory;
        }

    /**
     * Every non-null sale-inventory entity gets new createBy and updateBy UserDTOs wrapping the
     * stored ids, even when those ids are null.
     */
    @Override
        public SaleInventoryDTO toDTO(SaleInventory entity) {
            if ( entity == null ) {
                return null;
            }

            SaleInventoryDTO saleInventoryDTO = new SaleInventoryDTO();

            saleInventoryDTO.setCreateBy( saleInventoryToUserDTO( entity ) );
            saleInventoryDTO.setUpdateBy( saleInventoryToUserDTO1( entity ) );
            saleInventoryDTO.setId( entity.getId() );
            saleInventoryDTO.setCreateDate( entity.getCreateDate() );
            saleInventoryDTO.setUpdateDate( entity.getUpdateDate() );
            saleInventoryDTO.setDelFlag( entity.getDelFlag() );
            saleInventoryDTO.setQiId( entity.getQiId() );
            saleInventoryDTO.setLb( entity.getLb() );
            saleInventoryDTO.setNum( entity.getNum() );
            saleInventoryDTO.setAmount( entity.getAmount() );
            saleInventoryDTO.setPic( entity.getPic() );
            saleInventoryDTO.setRemark( entity.getRemark() );
            saleInventoryDTO.setDes1( entity.getDes1() );
            saleInventoryDTO.setDes2( entity.getDes2() );
            saleInventoryDTO.setDes3( entity.getDes3() );
            saleInventoryDTO.setDes4( entity.getDes4() );
            saleInventoryDTO.setDes5( entity.getDes5() );
            saleInventoryDTO.setDes6( entity.getDes6() );
            saleInventoryDTO.setDes7( entity.getDes7() );
            saleInventoryDTO.setDes8( entity.getDes8() );
            saleInventoryDTO.setDes9( entity.getDes9() );
            saleInventoryDTO.setDes10( entity.getDes10() );

            return saleInventoryDTO;
        }

    /**
     * Walks from the DTO to createBy.getId() with a null check at each step: a null DTO, a null
     * createBy or a null id each return null. Any other id string, including an empty one, is
     * returned unchanged.
     */
    private String dtoCreateById(MapVisualizationDTO mapVisualizationDTO) {
            if ( mapVisualizationDTO == null ) {
                return null;
            }
            UserDTO createBy = mapVisualizationDTO.getCreateBy();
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
     * Does the same null-safe walk for updateBy. For example, a DTO whose updateBy is a UserDTO
     * with id "u1" yields "u1", and a DTO with updateBy null yields null.
     */
    private String dtoUpdateById(MapVisualizationDTO mapVisualizationDTO) {
            if ( mapVisualizationDTO == null ) {
                return null;
            }
            UserDTO updateBy = mapVisualizationDTO.getUpdateBy();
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
     * Returns null only when the entity is null, which toDTO has already ruled out. Otherwise it
     * returns a UserDTO carrying just the createBy id, possibly null.
     */
    protected UserDTO mapVisualizationToUserDTO(MapVisualization mapVisualization) {
            if ( mapVisualization == null ) {
                return null;
            }

            UserDTO userDTO = new UserDTO();

            userDTO.setId( mapVisualization.getCreateBy() );

            return userDTO;
        }

    /**
     * Does the same wrapping as mapVisualizationToUserDTO, but for the entity's updateBy id.
     */
    protected UserDTO mapVisualizationToUserDTO1(MapVisualization mapVisualization) {
            if ( mapVisualization == null ) {
                return null;
            }

            UserDTO userDTO = new UserDTO();

            userDTO.setId( mapVisualization.getUpdateBy() );

            return userDTO;
        }

    /**
     * Applies the same three null checks as dtoCreateById to a sale-inventory DTO.
     */
    private String dtoCreateById1(SaleInventoryDTO saleInventoryDTO) {
            if ( saleInventoryDTO == null ) {
                return null;
            }
            UserDTO createBy = saleInventoryDTO.getCreateBy();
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
     * Applies the same three null checks as dtoUpdateById to a sale-inventory DTO.
     */
    private String dtoUpdateById1(SaleInventoryDTO saleInventoryDTO) {
            if ( saleInventoryDTO == null ) {
                return null;
            }
            UserDTO updateBy = saleInventoryDTO.getUpdateBy();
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
     * Wraps the sale-inventory createBy id in a new UserDTO; a null id still produces a UserDTO,
     * so the DTO field is never null.
     */
    protected UserDTO saleInventoryToUserDTO(SaleInventory saleInventory) {
            if ( saleInventory == null ) {
                return null;
            }

            UserDTO userDTO = new UserDTO();

            userDTO.setId( saleInventory.getCreateBy() );

            return userDTO;
        }

    /**
     * Wraps the sale-inventory updateBy id in a new UserDTO under the same rule: a null id still
     * yields a UserDTO.
     */
    protected UserDTO saleInventoryToUserDTO1(SaleInventory saleInventory) {
            if ( saleInventory == null ) {
                return null;
            }

            UserDTO userDTO = new UserDTO();

            userDTO.setId( saleInventory.getUpdateBy() );

            return userDTO;
        }
}
