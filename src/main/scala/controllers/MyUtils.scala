/*
 * Maintenance actions over the file store and elasticsearch. The urn actions build an nbn:de urn
 * from namespace and id, append a check digit from the codes table and save it into the node.
 * lobidify copies a catalog record for the first dc identifier into the metadata datastream. The
 * index actions go through put and remove, which pass elasticsearch's status and body back; public
 * variants prefix "public_".
 */
package controllers

import com.wordnik.swagger.annotations.{Api, ApiOperation}
import models.Store
import play.api.Play.current
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.json._
import play.api.libs.ws.WS
import play.api.mvc._
import scala.concurrent.Future

@Api(value = "/utils", description = "Maintenance")
object MyUtils extends Controller {

  /**
   * Pairs each of the 42 allowed characters with a code string of one or two digits; checkDigit
   * throws NoSuchElementException for any other character.
   */
  val codes = ("0123456789abcdefghijklmnopqrstuvwxyz+:_-./" zip
    "1 2 3 4 5 6 7 8 9 41 18 14 19 15 16 21 22 23 24 25 42 26 27 13 28 29 31 12 32 33 11 34 35 36 37 38 49 17 43 39 47 45".split(" ")).toMap

  /** the nbn:de check digit of a urn */
  def checkDigit(urn: String): Int = {
    // Lowercases, swaps each character for its code, joins the codes and splits them into single
    // digits, so a two-digit code fills two weighted positions.
    val digits = urn.toLowerCase.map(codes).mkString.map(_.asDigit)
    val sum = digits.zipWithIndex.map { case (d, i) => d * (i + 1) }.sum
    // Sum of the position-weighted digits, divided by the last digit, then mod 10; the test
    // expects urn:nbn:de:gbv:089-332175294 to get 5.
    sum / digits.last % 10
  }

  def urn(id: String, namespace: String, snid: String, replace: Boolean) = Action {
    val pid = namespace + ":" + id
    Resource.withNode(pid) { node =>
      // Without replace an existing urn blocks the write with 409; with replace deepMerge
      // overwrites it.
      if (!replace && (node \ "urn").asOpt[String].isDefined) Conflict(pid + " has a urn already")
      else {
        // Namespace and id are joined without the colon: namespace 3321752 and id 94 give a suffix
        // of 332175294.
        val urn = "urn:nbn:de:" + snid + "-" + namespace + id
        val full = urn + checkDigit(urn)
        Store.save(pid, node deepMerge Json.obj("urn" -> full))
        Ok(full)
      }
    }
  }

  @ApiOperation(value = "Adds a urn", httpMethod = "POST")
  def addUrn(id: String, namespace: String, snid: String) = urn(id, namespace, snid, replace = false)

  @ApiOperation(value = "Replaces the urn", httpMethod = "POST")
  def replaceUrn(id: String, namespace: String, snid: String) = urn(id, namespace, snid, replace = true)

  @ApiOperation(value = "Writes the content models", httpMethod = "POST")
  def initContentModels(namespace: String) = Action {
    // The contentTypes setting must exist or get throws; each pid namespace:type is overwritten
    // with a contentModel node.
    val pids = current.configuration.getStringSeq("contentTypes").get.map(namespace + ":" + _)
    pids.foreach(pid => Store.save(pid, Json.obj("pid" -> pid, "contentType" -> "contentModel")))
    Ok(Json.toJson(pids))
  }

  @ApiOperation(value = "Takes metadata from the catalog", httpMethod = "POST")
  def lobidify(pid: String) = Action.async {
    Store.view(pid).fold(Future.successful[Result](NotFound(pid))) { view =>
      Resource.first(view, "identifier").fold(Future.successful[Result](BadRequest(pid + " has no dc identifier"))) { id =>
        WS.url(current.configuration.getString("lobid.url").get + "/resource/" + id).withHeaders(ACCEPT -> "text/plain").get().map { r =>
          // A non-200 catalog reply passes its own status through.
          if (r.status != OK) Status(r.status)("no catalog record " + id)
          else { Store.write(pid, "metadata", r.body.getBytes("UTF-8")); Ok(r.body) }
        }
      }
    }
  }

  def put(index: String, contentType: String, view: JsObject): Future[Result] =
    // refresh=true makes the document searchable at once; the view needs a string pid or as
    // throws.
    WS.url(ResourceIndex.es + "/" + index + "/" + contentType + "/" + (view \ "pid").as[String] + "?refresh=true").put(view)
      .map(r => Status(r.status)(r.body).as(JSON))

  def remove(index: String, contentType: String, pid: String) = Action.async {
    WS.url(ResourceIndex.es + "/" + index + "/" + contentType + "/" + pid + "?refresh=true").delete()
      .map(r => Status(r.status)(r.body).as(JSON))
  }

  @ApiOperation(value = "Indexes the resource", httpMethod = "POST")
  def index(pid: String, contentType: String, index: String) = Action.async {
    Store.view(pid).fold(Future.successful[Result](NotFound(pid)))(put(index, contentType, _))
  }

  @ApiOperation(value = "Indexes publicly", httpMethod = "POST")
  def publicIndex(pid: String, contentType: String, index: String) = this.index(pid, contentType, "public_" + index)

  @ApiOperation(value = "Removes from the index", httpMethod = "DELETE")
  def removeFromIndex(pid: String, contentType: String) = remove(ResourceIndex.namespace(pid), contentType, pid)

  @ApiOperation(value = "Removes from the public index", httpMethod = "DELETE")
  def removeFromPublicIndex(pid: String, contentType: String) = remove("public_" + ResourceIndex.namespace(pid), contentType, pid)

  @ApiOperation(value = "Indexes the store", httpMethod = "POST")
  def indexAll(index: String) = Action.async {
    val views = Store.pids.flatMap(Store.view)
    // All puts are awaited, but the reply lists every pid whatever each put returned.
    Future.sequence(views.map(v => put(index, (v \ "contentType").as[String], v)))
      .map(_ => Ok(Json.toJson(views.map(_ \ "pid"))))
  }
}
