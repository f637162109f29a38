/*
 * Declares the MapStruct mapper between EnterpriseWaterDTO and EnterpriseWater as a Spring
 * component that ignores unmapped target properties, with INSTANCE fetched through Mappers for use
 * outside Spring injection.
 */
package com.lanvefen.enterprisewater.service.mapstruct;

import com.lanvefen.core.mapstruct.EntityWrapper;
import com.lanvefen.enterprisewater.domain.EnterpriseWater;
import com.lanvefen.enterprisewater.service.dto.EnterpriseWaterDTO;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE,uses={})
public interface EnterpriseWaterWrapper extends EntityWrapper<EnterpriseWaterDTO, EnterpriseWater> {
    EnterpriseWaterWrapper INSTANCE = Mappers.getMapper(EnterpriseWaterWrapper.class);
}
