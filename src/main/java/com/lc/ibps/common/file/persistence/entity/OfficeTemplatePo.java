package com.lc.ibps.common.file.persistence.entity;

/**
 * word模板: the same fields as a control, kept in a table of its own.
 *
 */
public class OfficeTemplatePo extends OfficeControlPo {
}
