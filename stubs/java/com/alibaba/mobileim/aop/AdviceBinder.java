// Stand-in for Alibaba OpenIM (aop.AdviceBinder): keeps which advice class customises each place of the IM UI.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

public class AdviceBinder {

    private static final Map<PointCutEnum, Class<?>> advices = new EnumMap<PointCutEnum, Class<?>>(PointCutEnum.class);

    public static synchronized void bindAdvice(PointCutEnum pointCut, Class<?> adviceClass) {
        advices.put(pointCut, adviceClass);
    }
}
