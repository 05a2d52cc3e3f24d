package com.lorradex.liveads;

import java.util.Map;

/**
 * 此protocol用于各种click模型，提供额外参数。
 */
public interface ExtraParamsProvider {

    /**
     * 子模型的其他参数
     *
     * @return 参数集合
     */
    Map<String, String> getExtraParams();
}
