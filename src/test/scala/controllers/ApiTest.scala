/*
 * Drives the app through its routes with fake requests, each test running against a fresh
 * temporary store. Helpers send a request and read status or body, and book builds a monograph
 * test:1 with a file part test:2 and dc. Index tests use a namespace unique to the run, since
 * elasticsearch and the catalog are live services that keep state between runs.
 */
package controllers

import java.io.ByteArrayOutputStream
import java.nio.file.Files
import org.apache.pdfbox.pdmodel.{PDDocument, PDPage, PDPageContentStream}
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.junit.Assert._
import org.junit.Test
import play.api.mvc.EssentialAction
import play.api.test._
import play.api.test.Helpers._
import scala.concurrent.{Await, duration}

class ApiTest {
  /**
   * Lets string literals serve as request bodies.
   */
  implicit def bytes(s: String): Array[Byte] = s.getBytes("UTF-8")
  /**
   * Sends byte bodies unchanged with no content type of its own, so the header set in req applies.
   */
  implicit val raw = play.api.http.Writeable((b: Array[Byte]) => b, None)
  /**
   * Unique per run, so index tests do not meet documents left in elasticsearch earlier.
   */
  val ns = "t" + System.nanoTime
  val monograph = """{"contentType":"monograph"}"""

  /**
   * A new temporary store folder per test means every test starts with no resources.
   */
  def test(f: => Unit) = running(FakeApplication(additionalConfiguration =
    Map("store.dir" -> Files.createTempDirectory("store").toString)))(f)

  def req(method: String, url: String, body: Array[Byte] = Array(), ct: String = "application/json") =
    // The Content-Type header is added only for non-empty bodies; the call waits without limit for
    // the result.
    Await.ready(route(FakeRequest(method, url).withHeaders((if (body.isEmpty) Nil else Seq(CONTENT_TYPE -> ct)): _*).withBody(body)).get, duration.Duration.Inf)

  def code(method: String, url: String, body: Array[Byte] = Array()) = status(req(method, url, body))

  def get(url: String) = contentAsString(req(GET, url))

  def has(url: String, parts: String*) = parts.foreach(p => assertTrue(p, get(url).contains(p)))

  def make(pid: String, body: String = monograph) = req(PUT, "/resource/" + pid, body)

  def book() = {
    // test:2 is a part of test:1 through parentPid.
    make("test:1"); make("test:2", """{"contentType":"file","parentPid":"test:1"}""")
    req(PUT, "/resource/test:1/dc", """{"title":["A book"],"creator":["Doe, Jane"]}""")
  }

  // service
  @Test def homePageByHandlerReference() = test {
    // Calls the handler through the reverse router reference rather than a URL route.
    val action = controllers.routes.ref.Application.index().handler.asInstanceOf[EssentialAction]
    assertTrue(contentAsString(call(action, FakeRequest())).contains("""href="/api-docs""""))
  }

  @Test def apiDocs() = test {
    has("/api-docs", "\"/utils\"")
    // Nine matches, the number of ApiOperation-annotated actions in MyUtils.
    assertEquals(9, "\"path\"".r.findAllIn(get("/api-docs/utils")).size)
  }

  @Test def assets() = test {
    has("/public/stylesheets/main.css", "body")
    assertEquals(404, code(GET, "/public/none.css"))
  }

  // store
  @Test def createUpdatePatch() = test {
    // With no test pids yet the new number is 0 + 1, so this makes test:1 and the next POST
    // test:2.
    assertEquals(201, code(POST, "/resource/test", monograph))
    req(POST, "/resource/test", monograph)
    req("PATCH", "/resource/test:2", """{"parentPid":"test:1"}""")
    // deepMerge keeps key order, so the patched parentPid comes after the pid that save appended.
    assertEquals("""{"contentType":"monograph","pid":"test:2","parentPid":"test:1"}""", get("/resource/test:2.json"))
    // PATCH needs an existing node, so a missing pid gives 404.
    assertEquals(404, code("PATCH", "/resource/test:3", "{}"))
  }

  @Test def partsParentsAll() = test {
    book(); make("test:3", """{"contentType":"file","parentPid":"test:2"}""")
    assertEquals("""["test:2"]""", get("/resource/test:1/parts"))
    has("/resource/test:1/parts?style=full", "\"contentType\":\"file\"")
    // Parents come nearest first.
    assertEquals("""["test:2","test:1"]""", get("/resource/test:3/parents"))
    // test:1 with part test:2 and its part test:3 gives three views.
    assertEquals(3, "\"pid\"".r.findAllIn(get("/resource/test:1/all")).size)
  }

  @Test def datastreams() = test {
    book()
    has("/resource/test:1", "\"dc\":{\"title\":[\"A book\"]")
    // Malformed JSON is refused by the json body parser with 400.
    assertEquals(400, code(PUT, "/resource/test:1/dc", "{"))
    req(PUT, "/resource/test:1/metadata", "<a> <b> \"c\" .", "text/plain")
    assertEquals("<a> <b> \"c\" .", get("/resource/test:1/metadata"))
    // The test expects a PUT to parts to fill the seq datastream.
    req(PUT, "/resource/test:1/parts", """["test:2"]""")
    assertEquals("""["test:2"]""", get("/resource/test:1/seq"))
    req(DELETE, "/resource/test:1/seq")
    assertEquals(404, code(GET, "/resource/test:1/seq"))
  }

  @Test def data() = test {
    make("test:1")
    req(PUT, "/resource/test:1/data", Array[Byte](1, 2, 3), "application/pdf")
    assertEquals("application/pdf", contentType(req(GET, "/resource/test:1/data")).get)
    // A given md5 that differs from the body's digest gives 412 before anything is written, so the
    // next read still returns 1, 2, 3.
    assertEquals(412, code(PUT, "/resource/test:1/data?md5=abc", "x"))
    assertArrayEquals(Array[Byte](1, 2, 3), contentAsBytes(req(GET, "/resource/test:1/data")))
  }

  @Test def listing() = test {
    book()
    // from=1, until=2 keeps only the second sorted pid; pid comes last because save appended it to
    // the stored body.
    assertEquals("""[{"contentType":"file","parentPid":"test:1","pid":"test:2"}]""", get("/resource?namespace=test&from=1&until=2"))
    assertEquals(400, code(GET, "/resource?from=x"))
    // The unknown test:5 is dropped, leaving only test:2.
    assertTrue(get("/list?ids=test:2,test:5").startsWith("""[{"contentType":"file""""))
  }

  @Test def oaiSets() = test {
    make("test:1"); req(PUT, "/resource/test:1/dc", """{"subject":["020 Library science","Books"]}""")
    // Only the subject starting with three digits yields a ddc set, cut to its first three
    // characters.
    assertEquals("""["contentType:monograph","ddc:020"]""", contentAsString(req(POST, "/resource/test:1/oaisets")))
  }

  @Test def delete() = test {
    book(); make("other:1")
    // Deleting test:1 also removes its part, listed after it.
    assertEquals("""["test:1","test:2"]""", contentAsString(req(DELETE, "/resource/test:1")))
    assertEquals(404, code(GET, "/resource/test:2"))
    // The namespace filter leaves the test resources out.
    assertEquals("""["other:1"]""", contentAsString(req(DELETE, "/resource?namespace=other")))
  }

  // formats
  @Test def html() = test {
    book(); has("/resource/test:1.html", "<h1>A book</h1>", "<dd>Doe, Jane</dd>", """href="/resource/test:2.html"""")
  }

  @Test def rdf() = test {
    book(); has("/resource/test:1.rdf", "<dc:creator>Doe, Jane</dc:creator>", """hasPart rdf:resource="http:///resource/test:2"""")
    has("/resource/test:2.rdf", """isPartOf rdf:resource="http:///resource/test:1"""")
  }

  @Test def oaiDc() = test(book(), has("/resource/test:1.oaidc", "<dc:title>A book</dc:title><dc:creator>Doe, Jane</dc:creator></oai_dc:dc>"))

  @Test def epicurAndAleph() = test {
    book(); req(POST, "/utils/addUrn?id=1&namespace=test&snid=abc")
    has("/resource/test:1.epicur", """<identifier scheme="urn:nbn:de">urn:nbn:de:abc-test1""", ">http:///resource/test:1.html<")
    // Any single check digit is accepted after test1.
    assertTrue(get("/resource/test:1.aleph").matches("""(?s).*"001">test:1<.*"024".*test1\d<.*"100".*Doe, Jane.*"245".*A book.*"856".*test:1<.*"""))
  }

  @Test def pdfbox() = test {
    val doc = new PDDocument; val page = new PDPage; doc.addPage(page)
    val text = new PDPageContentStream(doc, page)
    text.beginText(); text.setFont(PDType1Font.HELVETICA, 12); text.showText("Hello PDF"); text.endText(); text.close()
    val pdf = new ByteArrayOutputStream; doc.save(pdf); make("test:1")
    req(PUT, "/resource/test:1/data", pdf.toByteArray, "application/pdf")
    assertEquals("Hello PDF", get("/resource/test:1.pdfbox").trim)
  }

  @Test def formatErrors() = test {
    make("test:1")
    // test:1 has no urn yet, and on the next line no data.
    assertEquals(404, code(GET, "/resource/test:1.epicur"))
    assertEquals(404, code(GET, "/resource/test:1.pdfbox"))
    req(PUT, "/resource/test:1/data", "text")
    // The body is not a PDF, so loading fails and the action answers 415.
    assertEquals(415, code(GET, "/resource/test:1.pdfbox"))
    assertEquals(404, code(GET, "/resource/test:3.html"))
  }

  // utils
  @Test def urn() = test {
    make("3321752:94")
    // Namespace 3321752 and id 94 give the suffix 332175294 and check digit 5.
    assertEquals("urn:nbn:de:gbv:089-3321752945", contentAsString(req(POST, "/utils/addUrn?id=94&namespace=3321752&snid=gbv:089")))
    // A second addUrn meets the stored urn and gets 409.
    assertEquals(409, code(POST, "/utils/addUrn?id=94&namespace=3321752&snid=x"))
    req(POST, "/utils/replaceUrn?id=94&namespace=3321752&snid=x")
    has("/resource/3321752:94/urn", "urn:nbn:de:x-332175294")
    // No node test:2 exists, so the urn action returns 404.
    assertEquals(404, code(POST, "/utils/addUrn?id=2&namespace=test&snid=x"))
  }

  @Test def initContentModels() = test {
    req(POST, "/utils/initContentModels?namespace=test")
    // Counts contentModel matches in the listing of the saved content models.
    assertEquals(6, "contentModel".r.findAllIn(get("/resource?namespace=test&contentType=contentModel")).size)
  }

  @Test def lobidify() = test {
    make("test:1"); make("test:2"); make("test:3")
    req(PUT, "/resource/test:1/dc", """{"identifier":["HT002189125"]}"""); req(PUT, "/resource/test:2/dc", """{"identifier":["none"]}""")
    // Needs the live catalog at lobid.url; test:2's identifier gets the catalog's 404 passed
    // through, and test:3 without dc gets 400.
    assertEquals(200, code(POST, "/utils/lobidify/test:1"))
    has("/resource/test:1/metadata", "<http://purl.org/dc/terms/title> \"Ein Buch")
    assertEquals(404, code(POST, "/utils/lobidify/test:2"))
    assertEquals(400, code(POST, "/utils/lobidify/test:3"))
  }

  // index
  def indexed() = {
    make(ns + ":1"); make(ns + ":2", s"""{"contentType":"file","parentPid":"$ns:1"}""")
    // The index name equals the namespace, which removeFromIndex relies on.
    req(POST, s"/utils/index/$ns:1?contentType=monograph&index=$ns"); req(POST, s"/utils/index/$ns:2?contentType=file&index=$ns")
  }

  @Test def resourceIndex() = test {
    indexed()
    assertEquals(s"""{"contentType":"monograph","pid":"$ns:1"}""", get(s"/resourceIndex/$ns:1.json"))
    assertEquals(2, "pid".r.findAllIn(get(s"/resourceIndex?namespace=$ns")).size)
    assertEquals(s"""["$ns:2"]""", get(s"/resourceIndex/$ns:1/parts"))
    // ns:1 has no parent, so the chain ends there.
    assertEquals(s"""["$ns:1"]""", get(s"/resourceIndex/$ns:2/parents"))
    assertEquals(2, "pid".r.findAllIn(get(s"/listIndex?ids=$ns:1,$ns:2")).size)
  }

  @Test def removeFromIndex() = test {
    indexed()
    assertEquals(200, code(DELETE, s"/utils/removeFromIndex/$ns:2?contentType=file"))
    assertEquals(404, code(GET, s"/resourceIndex/$ns:2.json"))
    // A second delete finds nothing, and elasticsearch's 404 is passed back.
    assertEquals(404, code(DELETE, s"/utils/removeFromIndex/$ns:2?contentType=file"))
    // Removing from the index leaves the store untouched.
    assertEquals(200, code(GET, s"/resource/$ns:2"))
  }

  @Test def publicSearch() = test {
    make(ns + ":1"); req(PUT, s"/resource/$ns:1/dc", """{"title":["A book"]}""")
    req(POST, s"/utils/publicIndex/$ns:1?contentType=monograph&index=$ns")
    // The search proxy forwards the query string unchanged to elasticsearch.
    has(s"/search/public_$ns/_search?q=book", s""""_id":"$ns:1"""")
    assertEquals(200, code(DELETE, s"/utils/removeFromPublicIndex/$ns:1?contentType=monograph"))
    has("/portal", """<form action="/search/public_*/_search"""")
    has("/portal/opensearch", """template="http:///search/public_*/_search?q={searchTerms}"""")
  }

  @Test def indexAllAndDelete() = test {
    make(ns + ":1"); make(ns + ":2")
    assertEquals(s"""["$ns:1","$ns:2"]""", contentAsString(req(POST, s"/utils/indexAll?index=$ns")))
    // src=index takes the pids from elasticsearch but deletes them from the store, so both appear
    // in the reply.
    assertEquals(2, ns.r.findAllIn(contentAsString(req(DELETE, s"/resource?namespace=$ns&src=index"))).size)
    // An empty store lists as an empty array.
    assertEquals("[]", get("/resource"))
  }
}
