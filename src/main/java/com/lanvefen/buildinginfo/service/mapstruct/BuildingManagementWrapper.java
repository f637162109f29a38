/*
 * MapStruct mapper between the building DTO and entity, generated as a Spring bean. Target
 * properties with no matching source are ignored rather than reported, and INSTANCE gives the same
 * mapping outside injection.
 */
package com.lanvefen.buildinginfo.service.mapstruct;

import com.lanvefen.core.mapstruct.EntityWrapper;
import com.lanvefen.buildinginfo.domain.BuildingManagement;
import com.lanvefen.buildinginfo.service.dto.BuildingManagementDTO;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE,uses={})
public interface BuildingManagementWrapper extends EntityWrapper<BuildingManagementDTO, BuildingManagement> {
    BuildingManagementWrapper INSTANCE = Mappers.getMapper(BuildingManagementWrapper.class);
}
