/*
 * Declares the mapping between DictValueDTO and DictValue as a Spring-managed MapStruct mapper;
 * target properties without a source are ignored rather than reported.
 */
package com.lanvefen.sys.service.mapstruct;

import com.lanvefen.core.mapstruct.EntityWrapper;
import com.lanvefen.sys.domain.DictValue;
import com.lanvefen.sys.service.dto.DictValueDTO;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;

@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE, uses = {})
public interface DictValueWrapper extends EntityWrapper<DictValueDTO, DictValue> {
}
