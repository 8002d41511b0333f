/*
 * Supplies four fixed lists of slide images, each built as a new MutableList on every call, so a
 * caller can change its list without affecting later calls. Each entry pairs an id with a remote
 * image address; ids restart at 1 in every list, so they are unique only within one list, and the
 * same address can appear in more than one list. The top, center and bottom lists hold six entries
 * each and the pay list holds nine.
 */
package com.obtetro.coloringbynumber.recyclerView

/**
 * Builds the six entries of the top group, with ids 1 to 6 in display order.
 */
fun imageTopList():MutableList<BeanSlideImage>{
    val listOf = mutableListOf<BeanSlideImage>(
        BeanSlideImage(1,"http://pbncdn.example/template/resource/t03mwl2021040801_ok_1617877449312.jpg"),
        BeanSlideImage(2,"http://pbncdn.example/template/resource/t01wy2021040801_ok_1619686555922.jpg"),
        BeanSlideImage(3,"http://file.cdn.example/dlpt/kkr/1516355125108076545/2200189-3.png"),
        BeanSlideImage(4,"http://file.cdn.example/dlpt/kkr/1516355125108076545/0110133.png"),
        BeanSlideImage(5,"http://pbncdn.example/template/resource/t02cjh2021032406_ok_1616638496684.jpg"),
        BeanSlideImage(6,"http://file.cdn.example/dlpt/kkr/1516355125108076545/W80320171&200421.png")
    )
    // Returns the list itself; a fresh one is made on every call.
    return listOf
}

/**
 * Builds the six entries of the center group; its fifth address is also the fifth entry of the pay
 * list.
 */
fun imageCenterList():MutableList<BeanSlideImage>{
    val listOf = mutableListOf<BeanSlideImage>(
        BeanSlideImage(1,"http://file.cdn.example/dlpt/kkr/1516355125108076545/0190204.png"),
        BeanSlideImage(2,"http://pbncdn.example/template/resource/01wy2021010501_ok_1610088732555.jpg"),
        BeanSlideImage(3,"http://file.cdn.example/dlpt/kkr/1516355125108076545/0170011-2.png"),
        BeanSlideImage(4,"http://file.cdn.example/dlpt/kkr/1516355125108076545/W7360272&200403.png"),
        BeanSlideImage(5,"http://file.cdn.example/dlpt/kkr/resource/test/t02ahf2021051802_1659495159515.png"),
        BeanSlideImage(6,"http://pbncdn.example/template/resource/01wy2020103001_ok_1604474743258.jpg")
    )
    return listOf
}

/**
 * Builds the six entries of the bottom group, again with ids 1 to 6.
 */
fun imageBottomList():MutableList<BeanSlideImage>{
    val listOf = mutableListOf<BeanSlideImage>(
        BeanSlideImage(1,"http://file.cdn.example/dlpt/kkr/1516355125108076545/0170057.png"),
        BeanSlideImage(2,"http://file.cdn.example/dlpt/kkr/1516355125108076545/0280067&200413.png"),
        BeanSlideImage(3,"http://file.cdn.example/dlpt/kkr/resource/test/0110066_1659494981861.png"),
        BeanSlideImage(4,"https://file.cdn.example/dlpt/kkr/resource/test/0130011_1660114617877.png"),
        BeanSlideImage(5,"http://file.cdn.example/dlpt/kkr/1516355125108076545/0300245&200108.png"),
        BeanSlideImage(6,"http://pbncdn.example/template/resource/t01hqt2020110202_ok_1605679139989.jpg")
    )
    return listOf
}

/**
 * Builds the nine entries of the pay group, with ids 1 to 9.
 */
fun imagePayList():MutableList<BeanSlideImage>{
    val listOf = mutableListOf<BeanSlideImage>(
        BeanSlideImage(1,"http://file.cdn.example/dlpt/kkr/resource/test/2200189-3_1659495269293.png"),
        BeanSlideImage(2,"http://file.cdn.example/dlpt/kkr/resource/test/01wy2020103001_1659495188699.png"),
        BeanSlideImage(3,"http://file.cdn.example/dlpt/kkr/resource/test/t01wy2021040801_1659495098902.png"),
        BeanSlideImage(4,"http://file.cdn.example/dlpt/kkr/resource/test/0170057_1659495312088.png"),
        BeanSlideImage(5,"http://file.cdn.example/dlpt/kkr/resource/test/t02ahf2021051802_1659495159515.png"),
        BeanSlideImage(6,"http://file.cdn.example/dlpt/kkr/resource/test/t01wy2021010801_1659495195676.png"),
        BeanSlideImage(7,"http://file.cdn.example/dlpt/kkr/resource/test/t01wy2020112401_1659495344324.png"),
        BeanSlideImage(8,"http://file.cdn.example/dlpt/kkr/resource/test/01wy2021010501_1659494999856.png"),
        BeanSlideImage(9,"http://file.cdn.example/dlpt/kkr/resource/test/05lsy2021040201_1659495347082.png")
    )
    return listOf
}
