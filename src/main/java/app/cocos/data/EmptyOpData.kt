/*
 * Field-less GameOpData subclass; without data-class equality, two instances are never equal.
 */
package app.cocos.data

class EmptyOpData() : GameOpData()
