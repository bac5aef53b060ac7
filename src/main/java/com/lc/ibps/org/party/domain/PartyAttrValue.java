package com.lc.ibps.org.party.domain;

/**
 * 参与方属性值领域对象
 */
public class PartyAttrValue {
}
