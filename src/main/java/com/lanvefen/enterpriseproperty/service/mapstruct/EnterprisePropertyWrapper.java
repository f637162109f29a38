/*
 * Declares the MapStruct mapper between enterprise property DTOs and entities; all conversion
 * methods come from EntityWrapper, the spring component model lets Spring inject the
 * implementation, and target properties without a source are ignored silently.
 */
package com.lanvefen.enterpriseproperty.service.mapstruct;

import com.lanvefen.core.mapstruct.EntityWrapper;
import com.lanvefen.enterpriseproperty.domain.EnterpriseProperty;
import com.lanvefen.enterpriseproperty.service.dto.EnterprisePropertyDTO;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * <p>Description :  企业产权 DTO/实体转换</p>
 */
@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE, uses = {})
public interface EnterprisePropertyWrapper extends EntityWrapper<EnterprisePropertyDTO, EnterpriseProperty> {

	// Static handle for code outside Spring injection; MapStruct's Mappers.getMapper loads the
	// implementation class named after this interface plus the Impl suffix.
	EnterprisePropertyWrapper INSTANCE = Mappers.getMapper(EnterprisePropertyWrapper.class);


}
