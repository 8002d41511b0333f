package com.obtetro.coloringbynumber.bean

import java.util.HashMap

/**
 * 任务对象
 */
data class TaskBean(
    //任务Id
    var taskId: String = "",
    //当前用户id 默认为“0”
    var userId: String = "0",
    //taskId对应的任务完成时间戳, 默认为 0
    var finishTimestamp: Long = 0,
    //完成的色块数量
    var blockFinishNum: Int = 0,
    //累计完成的色块数量
    var blockGrandFinishNum: Long = 0,
    //已经领取的图片id对象转换成的json字符串
    var alreadyReceivePicIdJson: String? = null,
    //等待领取的图片id对象转换成的json字符串
    var waitReceivePicIdJson: String? = null,
    //任务是否领取
    var isReceived: Boolean = false,
    //作品完成数量
    var worksFinishNum: Int = 0,

    var alReadyReceivePicIdMap: HashMap<String, String>? = null,
    var waitReceivePicIdMap: HashMap<String, String>? = null,
) {
    //任务类型所有Id
    companion object {
        //每次启动的任务
        const val TASK_ID_1_EVERY_LAUNCH = "TASK_ID_1_EVERY_LAUNCH"
        //完成色块的任务
        const val TASK_ID_2_BLOCK_FINISH = "TASK_ID_2_BLOCK_FINISH"
        //完成图片的任务
        const val TASK_ID_3_PIC_FINISH = "TASK_ID_3_PIC_FINISH"
    }
}
