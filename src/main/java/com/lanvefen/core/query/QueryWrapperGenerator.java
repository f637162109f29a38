/*
 * Builds a MyBatis-Plus where clause from a search DTO. It reflects over the @Query fields of the
 * DTO class and its superclasses and ANDs one condition for each non-blank field.
 */
package com.lanvefen.core.query;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

/**
 * 按DTO字段上的@Query注解生成查询条件
 */
public class QueryWrapperGenerator {

    /**
     * 每个有值的@Query字段生成一个条件；BETWEEN的值写作"起,止"，任一端可空；日期字段查当天
     */
    public static <T> QueryWrapper<T> buildQueryCondition(Object dto, Class<?> dtoClass) throws Exception {
        // A null DTO gives an empty wrapper, which adds no conditions.
        QueryWrapper<T> queryWrapper = new QueryWrapper<>();
        if (dto == null) {
            return queryWrapper;
        }
        for (Class<?> c = dtoClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Query query = field.getAnnotation(Query.class);
                if (query == null) {
                    continue;
                }
                // Needed to read private fields.
                field.setAccessible(true);
                Object value = field.get(dto);
                // Nulls and blank text are skipped, so an empty search box adds no condition.
                if (value == null || value.toString().trim().isEmpty()) {
                    continue;
                }
                // createDate becomes create_date unless tableColumn overrides it.
                String column = StringUtils.isNotBlank(query.tableColumn()) ? query.tableColumn() : StringUtils.camelToUnderline(field.getName());
                // A Date ignores the query type. A value at 15:30 on some day gives column >= that
                // midnight and < the next midnight.
                if (value instanceof Date) {
                    Date day = DateUtils.truncate((Date) value, Calendar.DATE);
                    queryWrapper.ge(column, day).lt(column, DateUtils.addDays(day, 1));
                    continue;
                }
                switch (query.type()) {
                    case LIKE:
                        queryWrapper.like(column, value);
                        break;
                    case BETWEEN:
                        if (value instanceof String && ((String) value).contains(",")) {
                            // Limit 2 keeps further commas in the upper bound, and "10," still
                            // yields two parts, the second empty.
                            String[] range = ((String) value).split(",", 2);
                            // "10,20" gives >= '10' and <= '20', while ",20" sets only the upper
                            // bound; the bounds are passed as trimmed strings.
                            queryWrapper.ge(StringUtils.isNotBlank(range[0]), column, range[0].trim());
                            queryWrapper.le(StringUtils.isNotBlank(range[1]), column, range[1].trim());
                        } else {
                            // Without a comma, a BETWEEN field falls back to equality.
                            queryWrapper.eq(column, value);
                        }
                        break;
                    default:
                        queryWrapper.eq(column, value);
                }
            }
        }
        return queryWrapper;
    }
}
