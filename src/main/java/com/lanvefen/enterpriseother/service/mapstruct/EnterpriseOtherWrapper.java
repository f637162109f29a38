/*
 * MapStruct mapper between the enterprise-other DTO and entity, generated as a Spring bean.
 * Unmatched target properties are ignored, and INSTANCE gives the same mapping outside injection.
 */
package com.lanvefen.enterpriseother.service.mapstruct;

import com.lanvefen.core.mapstruct.EntityWrapper;
import com.lanvefen.enterpriseother.domain.EnterpriseOther;
import com.lanvefen.enterpriseother.service.dto.EnterpriseOtherDTO;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE,uses={})
public interface EnterpriseOtherWrapper extends EntityWrapper<EnterpriseOtherDTO, EnterpriseOther> {
    EnterpriseOtherWrapper INSTANCE = Mappers.getMapper(EnterpriseOtherWrapper.class);
}
