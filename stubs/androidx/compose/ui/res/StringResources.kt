// Stand-in for Android's stringResource: reads aapt's R.txt and values/strings.xml.
package androidx.compose.ui.res

private fun read(name: String) = object {}.javaClass.getResource("/$name")!!.readText()

private val names = read("R.txt").trim().lines().map { it.split(" ") }
    .associate { Integer.decode(it[3]) to it[2] }

private val texts = Regex("name=\"(\\w+)\">(.*?)<").findAll(read("values/strings.xml"))
    .associate { it.groupValues[1] to it.groupValues[2] }

/**
 * Unknown ids throw NoSuchElementException here, whereas Android throws
 * Resources.NotFoundException.
 */
fun stringResource(id: Int): String = texts.getValue(names.getValue(id))
