// Stand-in for a type of the absent UI library.
package com.yandex.div.core.actions.handlers;

public class DivActionHandler { }
