/*
 * MapStruct mapper between the map visualization DTO and entity. It also declares overloads for
 * the sale inventory DTO and entity, and MapStruct generates all four methods in one Spring bean.
 */
package com.lanvefen.mapVisualization.service.mapstruct;

import com.lanvefen.core.mapstruct.EntityWrapper;
import com.lanvefen.mapVisualization.domain.MapVisualization;
import com.lanvefen.mapVisualization.service.dto.MapVisualizationDTO;
import com.lanvefen.saleinventory.domain.SaleInventory;
import com.lanvefen.saleinventory.service.dto.SaleInventoryDTO;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE,uses={})
public interface MapVisualizationWrapper extends EntityWrapper<MapVisualizationDTO, MapVisualization> {
    MapVisualizationWrapper INSTANCE = Mappers.getMapper(MapVisualizationWrapper.class);

    // Overloads of the inherited methods chosen by parameter type, so holders of this wrapper can
    // convert sale inventory objects as well.
    SaleInventory toEntity(SaleInventoryDTO dto);

    SaleInventoryDTO toDTO(SaleInventory entity);
}
