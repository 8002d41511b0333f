package example.studio.host

import com.obtetro.coloringbynumber.net.UrlConstant
import example.studio.content.ContentServer
import org.junit.rules.ExternalResource

/**
 * Runs the content stand-in on loopback over its sample data for a test class and points the app at it
 * (`content.server.url`); use it as a companion's `@ClassRule @JvmField`.
 */
class ContentServerRule : ExternalResource() {
    lateinit var server: ContentServer

    override fun before() {
        server = ContentServer.start(ContentServer.defaultDataDir(), 0)
        System.setProperty(UrlConstant.CONTENT_SERVER_PROPERTY, server.baseUrl())
    }

    override fun after() {
        System.clearProperty(UrlConstant.CONTENT_SERVER_PROPERTY)
        server.stop()
    }
}
