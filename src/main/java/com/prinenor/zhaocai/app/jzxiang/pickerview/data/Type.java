package com.prinenor.zhaocai.app.jzxiang.pickerview.data;

/**
 * Which wheels the picker shows. A config with no type shows year, month, day, hour and minute.
 */
public enum Type {
    // 年、月
    YEAR_MONTH
}
