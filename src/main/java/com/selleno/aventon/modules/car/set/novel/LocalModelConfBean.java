/*
 * greenDAO entity for a bike's stored model configuration. cardId and modelId are plain string
 * columns. The whole list of ModelConfBean is kept in one String column and turned back into the
 * list on each load.
 */
package com.selleno.aventon.modules.car.set.novel;

import com.selleno.aventon.base.common.greendao.ModelConfBeanConverter;
import com.selleno.aventon.network.parameter.bean.ModelConfBean;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * 本地保存的车型配置：每辆车（cardId）和车型（modelId）一条
 */
@Entity
public class LocalModelConfBean {
    /**
     * Long rather than long so it can be null; a null id on insert lets greenDAO assign the next
     * row id.
     */
    @Id(autoincrement = true)
    private Long id;
    public String cardId;
    public String modelId;
    /**
     * ModelConfBeanConverter runs on every write and read, so any change to its string format
     * affects rows already saved.
     */
    @Convert(converter = ModelConfBeanConverter.class, columnType = String.class)
    public List<ModelConfBean> modelConfBeans;

    /**
     * Full constructor the DAO can use to rebuild a row from its columns.
     */
    public LocalModelConfBean(Long id, String cardId, String modelId,
                              List<ModelConfBean> modelConfBeans) {
        this.id = id;
        this.cardId = cardId;
        this.modelId = modelId;
        this.modelConfBeans = modelConfBeans;
    }

    /**
     * For building a new row field by field before insert, leaving id null.
     */
    public LocalModelConfBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCardId() {
        return this.cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getModelId() {
        return this.modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public List<ModelConfBean> getModelConfBeans() {
        return this.modelConfBeans;
    }

    public void setModelConfBeans(List<ModelConfBean> modelConfBeans) {
        this.modelConfBeans = modelConfBeans;
    }
}
