/*
 * Serves map-visualization data through the inherited MyBatis-Plus baseMapper, with the
 * class-level @Transactional wrapping each public method in a transaction. Building lists, company
 * counts and single records pass straight through. Company rows are regrouped by the upper-case
 * pinyin initial of each name and sorted by it. Paged queries get a not-deleted condition first.
 */
package com.lanvefen.mapVisualization.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lanvefen.mapVisualization.domain.MapVisualization;
import com.lanvefen.mapVisualization.mapper.MapVisualizationMapper;
import com.lanvefen.mapVisualization.service.dto.MapVisualizationDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * mapVisualization业务Service
 */
@Service
@Transactional
public class MapVisualizationService extends ServiceImpl<MapVisualizationMapper, MapVisualization> {

    public ArrayList<HashMap<String, Object>> getBuildingList(){
        return this.baseMapper.getBuildingList();
    }

    public List<Map<String, Object>> getCompanyList(HashMap<String, Object> condition_map){

        // Each row must hold a non-null String under companyName, since isEmpty is called on it
        // directly; rows are updated in place.
        ArrayList<HashMap<String, Object>> cl_list = this.baseMapper.getCompanyList(condition_map);

        cl_list.stream()
                .forEach(map -> {
                    // 使用forEach遍历并更新Map中的pinyinInitial字段为首字母
                    String companyName = (String) map.get("companyName");
                    // An empty name skips both puts, leaving pinyinInitial absent, and groupingBy
                    // below rejects a null key, so every name must be non-empty.
                    if (!companyName.isEmpty()) {
                        char firstChar = companyName.charAt(0);
                        // A name starting with 金 stores firstChar 金 and pinyinInitial J; a name
                        // starting with a Latin letter gets that letter upper-cased.
                        String pinyinInitial = PinYinUtil.getPinYinHeadChar(firstChar);
                        map.put("firstChar", String.valueOf(firstChar));
                        map.put("pinyinInitial", pinyinInitial);
                    }
                });

       // 对列表按首字母进行分组
        Map<String, List<HashMap<String, Object>>> groupedAndSorted = cl_list.stream()
                .collect(Collectors.groupingBy(map -> (String) map.get("pinyinInitial"), Collectors.toList()));

        // 对groupedAndSorted的Set进行排序
        List<Map.Entry<String, List<HashMap<String, Object>>>> sortedEntries = groupedAndSorted.entrySet().stream()
                .sorted(Map.Entry.comparingByKey())
                .collect(Collectors.toList());

        // 将sortedEntries按照每次遍历生成一个新的Map
        List<Map<String, Object>> sortedList = sortedEntries.stream()
                .map(entry -> {
                    // Keys sort in String order, so a digit initial such as 3 precedes A; each
                    // group becomes a name plus its rows in query order.
                    Map<String, Object> singleEntryMap = new HashMap<>();
                    singleEntryMap.put("name", entry.getKey());
                    singleEntryMap.put("companyList", entry.getValue());
                    return singleEntryMap;
                })
                .collect(Collectors.toList());

        return sortedList;
    }

    public Integer getCompanyNum(String buildingId){
        return this.baseMapper.getCompanyNum(buildingId);
    }

    /**
     * 获取单条数据
     */
    public MapVisualizationDTO findById(String id) {
        return this.baseMapper.findById(id);
    }

    /**
     * 查询分页数据
     */
    public IPage<MapVisualizationDTO> findPage(Page<MapVisualizationDTO> page,
                                           QueryWrapper queryWrapper) {
        // Adds del_flag = 0 on alias a to the caller's own wrapper, so only undeleted rows are
        // paged and a reused wrapper gains it again.
        queryWrapper.eq("a.del_flag", 0);
        return this.baseMapper.findList(page, queryWrapper);
    }


}
