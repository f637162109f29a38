/*
 * Maps DictValue and DictValueDTO both ways by copying value and label, and returns null for null
 * input.
 */
package com.lanvefen.sys.service.mapstruct;

import com.lanvefen.sys.domain.DictValue;
import com.lanvefen.sys.service.dto.DictValueDTO;

import org.springframework.stereotype.Component;

@Component
public class DictValueWrapperImpl implements DictValueWrapper {

    @Override
    public DictValue toEntity(DictValueDTO dto) {
        if ( dto == null ) {
            return null;
        }

        // Only value and label are set, so every other property of the new entity keeps its
        // default.
        DictValue dictValue = new DictValue();

        dictValue.setValue( dto.getValue() );
        dictValue.setLabel( dto.getLabel() );

        return dictValue;
    }

    @Override
    public DictValueDTO toDTO(DictValue entity) {
        if ( entity == null ) {
            return null;
        }

        // The reverse direction copies the same two fields.
        DictValueDTO dictValueDTO = new DictValueDTO();

        dictValueDTO.setValue( entity.getValue() );
        dictValueDTO.setLabel( entity.getLabel() );

        return dictValueDTO;
    }
}
