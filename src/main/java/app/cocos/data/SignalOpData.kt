/*
 * Empty GameOpData subclass; two separately created instances are never equal to each other.
 */
package app.cocos.data

class SignalOpData() : GameOpData()
