/*
 * Stateless marker with no fields and an empty no-argument constructor.
 */
package com.veldelia.app.data.event

//创建体验卡成功
class UyaloEventExperienceCard {
    constructor() {
    }
}
