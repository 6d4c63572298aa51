/*
 * Groups HomeBean lists into two public fields, other and self, with no logic.
 */
package com.example.lib_common.entity;

import java.util.List;

public class AllHomeBean {

    public List<HomeBean> other;
    public List<HomeBean> self;
}
