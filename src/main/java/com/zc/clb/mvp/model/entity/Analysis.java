package com.zc.clb.mvp.model.entity;

/**
 * 消费周期: the Member csRecord reply for ctype "consumecycle" (MembersModel.getUserRecord).
 * Its only reader, MembersContract.View.getUserRecordResult(Analysis), shows nothing, so no field
 * of the reply is kept; any JSON object parses into it.
 */
public class Analysis {
}
