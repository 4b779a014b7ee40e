package com.zc.clb.mvp.model.entity;

/**
 * 消费占比: the Member csRecord reply for ctype "consumeratio" (MembersModel.getUserRecord).
 * Its only reader, MembersContract.View.getUserRecordResult(Proportion), shows nothing, so no
 * field of the reply is kept; any JSON object parses into it.
 */
public class Proportion {
}
